package layout.config;

/** View handler of an edge context. */
public interface ContextView
{
}
