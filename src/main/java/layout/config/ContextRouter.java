package layout.config;

/** Router handler of an edge context. */
public interface ContextRouter
{
}
