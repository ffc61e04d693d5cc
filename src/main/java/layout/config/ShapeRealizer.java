package layout.config;

/** Shape realizer component of a realizer configuration. */
public interface ShapeRealizer
{
}
