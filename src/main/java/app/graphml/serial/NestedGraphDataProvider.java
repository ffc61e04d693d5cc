package app.graphml.serial;

import java.util.List;

import graphlib.base.Node;
import z.q.nesting.NestingManager;

/**
 * The children of each node, as a graph's NestingManager records them, for writing nested graphs.
 */
class NestedGraphDataProvider implements z.v.z.D.p {
  private final NestingManager nesting;
  private final z.model.Graph graph;

  NestedGraphDataProvider(final NestingManager nesting, final z.model.Graph graph) {
    this.nesting = nesting;
    this.graph = graph;
  }

  public List getChildren(final Object parent) {
    return nesting.getChildren((Node) parent);
  }
}
