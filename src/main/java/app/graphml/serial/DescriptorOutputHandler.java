package app.graphml.serial;

import graphlib.base.Node;
import z.q.nesting.NestingManager;

/**
 * Writes the group flag (attr.type boolean) of each node that the graph's NestingManager calls a
 * group.
 */
class DescriptorOutputHandler extends DataKeyHandler implements z.v.z.D.OutputHandler {
  DescriptorOutputHandler(final GraphmlSerializers owner) {
    super(owner, "isgroup", "node");
  }

  public Class getValueType() {
    return Boolean.class;
  }

  public Object getValue(final Object element, final z.v.z.D.WriteContext context) {
    final NestingManager nesting = NestingManager.getInstance(context.getGraph());
    return nesting != null && nesting.isGroupNode((Node) element) ? Boolean.TRUE : null;
  }
}
