package layout.config;

/** State handler of an edge context. */
public interface ContextState
{
}
