package layout.config;

/** Style handler of an edge context. */
public interface ContextStyle
{
}
