package app.graphml.serial;

/** Reads the boolean properties of a read or write. */
final class ContextProperties {
  /** Whether the property is set to Boolean.TRUE. */
  static boolean isEnabled(final z.v.z.Context context, final Object key) {
    return Boolean.TRUE.equals(context.getProperty(key));
  }
}
