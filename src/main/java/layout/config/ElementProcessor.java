package layout.config;

/**
 * Processes a graph element within a layout context.
 */
public interface ElementProcessor
{

  /**
   * Stored per configuration as its elementProcessor and looked up by this exact type.
   */
  public void process(GraphElement element, LayoutContext layout);
}
