package layout.config;

/** A named edge context: one handler per handler type, null when missing. */
final class ContextEntry
{
  final String name;
  ContextState state;
  ContextHook hook;
  ArrowRenderer arrowRenderer;
  ContextOptions options;
  ContextMetrics metrics;
  PathCalculator pathCalculator;
  ContextRouter router;
  ContextLayout layout;
  ContextView view;
  ContextStyle style;
  BendHandler bendHandler;
  ContextTracker tracker;
  ContextCursor cursor;
  ContextPainter painter;
  ContextHistory history;
  ContextSolver solver;

  ContextEntry(String name)
  {
    this.name = name;
  }
}
