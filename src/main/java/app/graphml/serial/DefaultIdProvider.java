package app.graphml.serial;

import graphlib.base.Edge;
import graphlib.base.Node;

/**
 * GraphML ids from the graph's indices: "n" and the node index, "e" and the edge index.
 */
class DefaultIdProvider implements z.v.z.D.D {
  public String getId(final Object element) {
    return element instanceof Node ? "n" + ((Node) element).index() : "e" + ((Edge) element).index();
  }
}
