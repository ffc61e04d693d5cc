package layout.config;

/** Extra realizer component of a realizer configuration. */
public interface ExtraRealizer
{
}
