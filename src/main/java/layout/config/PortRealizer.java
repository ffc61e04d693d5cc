package layout.config;

/** Port realizer component of a realizer configuration. */
public interface PortRealizer
{
}
