package app.graphml.serial;

import graphlib.base.Node;
import z.q.nesting.NestingManager;

/**
 * Reads the group flag of a node into the graph's NestingManager, where it has one.
 */
class GroupInputHandler extends DataKeyHandler implements z.v.z.input.InputHandler {
  GroupInputHandler(final GraphmlSerializers owner) {
    super(owner, "isgroup", "node");
  }

  public void read(final Object element, final Object value, final z.v.z.input.ReadContext context) {
    final NestingManager nesting = NestingManager.getInstance(context.getGraph());
    if (nesting != null) {
      nesting.setGroupNode((Node) element, ((Boolean) value).booleanValue());
    }
  }
}
