package layout.config;

/** Decoration realizer component of a realizer configuration. */
public interface DecorationRealizer
{
}
