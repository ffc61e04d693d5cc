package layout.config;

/** Generic edge realizer: bound to a named context of the one shared registry. */
public class ClassCache extends LayoutNode
{
  private static final ContextRegistry registry = new ContextRegistry();
  private ContextEntry entry = registry.getDefaultContext();
  /** The bound context's name as of the last refresh. */
  private String configuration = entry.name;

  public static ContextRegistry getRegistry()
  {
    return registry;
  }

  static ContextEntry getContextEntry(ClassCache edge)
  {
    return edge.entry;
  }

  static void setContextEntry(ClassCache edge, ContextEntry entry)
  {
    edge.entry = entry;
  }

  /** Takes over the name of the bound context. */
  public void refresh()
  {
    configuration = entry.name;
  }

  /** Throws IllegalArgumentException for an unknown name. */
  public void setConfiguration(String name)
  {
    registry.bindContext(this, name);
  }

  public String getConfiguration()
  {
    return configuration;
  }
}
