package layout.config;

import java.util.HashMap;
import java.util.Map;

/**
 * A graph whose nodes and edges carry realizers: a node realizer per node, an edge realizer
 * (LayoutNode) per edge.
 */
public class LayoutGraph extends z.model.Graph {
  private final Map realizers = new HashMap();

  /** The realizer of the node or edge, or null. */
  public GraphElement getRealizer(Object element) {
    return (GraphElement) realizers.get(element);
  }

  public void setRealizer(Object element, GraphElement realizer) {
    realizers.put(element, realizer);
  }
}
