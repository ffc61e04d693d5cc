package layout.config;

/** Group realizer component of a realizer configuration. */
public interface GroupRealizer
{
}
