package layout.config;

/** Solver handler of an edge context. */
public interface ContextSolver
{
}
