package layout.config;

/** Edge label realizer component of a realizer configuration. */
public interface EdgeLabelRealizer
{
}
