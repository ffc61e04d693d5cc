package layout.config;

/** Edge style component of a realizer configuration. */
public interface EdgeStyle
{
}
