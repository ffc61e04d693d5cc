package layout.config;

/** History handler of an edge context. */
public interface ContextHistory
{
}
