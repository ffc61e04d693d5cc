package app.graphml.serial;

import java.util.List;

import graphlib.base.Node;
import z.q.nesting.NestingManager;

/**
 * The children of each node, as the graph's NestingManager records them, for writing nested graphs.
 */
class NestedGraphDataProvider implements z.v.z.D.p {
  private final NestingManager nesting;

  NestedGraphDataProvider(final NestingManager nesting, final z.model.Graph graph) {
    this.nesting = nesting;
  }

  public List getChildren(final Object parent) {
    return nesting.getChildren((Node) parent);
  }
}
