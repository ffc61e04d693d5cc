package layout.config;

/** Label realizer component of a realizer configuration. */
public interface LabelRealizer
{
}
