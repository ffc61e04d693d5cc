package layout.config;

/** Painter handler of an edge context, installed on each edge realizer bound to it. */
public interface ContextPainter
{
  void install(ClassCache edge);
}
