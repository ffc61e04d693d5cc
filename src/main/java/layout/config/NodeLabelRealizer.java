package layout.config;

/** Node label realizer component of a realizer configuration. */
public interface NodeLabelRealizer
{
}
