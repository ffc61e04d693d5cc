package layout.config;

/** Arrow realizer component of a realizer configuration. */
public interface ArrowRealizer
{
}
