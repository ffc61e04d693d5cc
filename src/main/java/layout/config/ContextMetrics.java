package layout.config;

/** Metrics handler of an edge context. */
public interface ContextMetrics
{
}
