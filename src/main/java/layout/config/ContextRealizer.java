package layout.config;

/** Context realizer component of a realizer configuration. */
public interface ContextRealizer
{
}
