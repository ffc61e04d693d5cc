package layout.config;

/** Options handler of an edge context. */
public interface ContextOptions
{
}
