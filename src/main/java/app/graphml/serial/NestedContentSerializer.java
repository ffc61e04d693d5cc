package app.graphml.serial;

import graphlib.base.Node;
import z.q.nesting.NestingManager;

/**
 * Reads nested graphs into the one graph like FlatContentSerializer, recording each node's parent
 * in the graph's NestingManager.
 */
class NestedContentSerializer extends FlatContentSerializer {
  protected void setParent(final Node node, final Node parent, final z.v.z.input.ReadContext context) {
    if (parent != null) {
      NestingManager.getInstance(context.getGraph()).setParent(node, parent);
    }
  }
}
