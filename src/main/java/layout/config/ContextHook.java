package layout.config;

/** Hook handler of an edge context. */
public interface ContextHook
{
}
