package layout.config;

/** Edge arrow realizer component of a realizer configuration. */
public interface EdgeArrowRealizer
{
}
