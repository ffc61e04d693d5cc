package layout.config;

/** Debug switch of the context registry. */
final class DebugFlags
{
  static boolean enabled;
}
