package layout.config;

/** Tracker handler of an edge context. */
public interface ContextTracker
{
}
