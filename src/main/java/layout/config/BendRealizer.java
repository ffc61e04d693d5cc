package layout.config;

/** Bend realizer component of a realizer configuration. */
public interface BendRealizer
{
}
