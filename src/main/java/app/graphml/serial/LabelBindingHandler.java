package app.graphml.serial;

import layout.config.EdgeLabel;
import layout.config.GraphElement;
import layout.config.LayoutGraph;
import layout.config.LayoutNode;
import layout.config.NodeLabel;

/**
 * Sets a label text that was read on the realizer of its node or edge, as a NodeLabel or an
 * EdgeLabel; an element without a realizer keeps no label.
 */
class LabelBindingHandler implements LabelBinder {
  private final GraphmlSerializers owner;

  LabelBindingHandler(final GraphmlSerializers owner) {
    this.owner = owner;
  }

  public void bind(final Object element, final Object value, final z.v.z.input.ReadContext context) {
    final GraphElement realizer = ((LayoutGraph) context.getGraph()).getRealizer(element);
    if (realizer != null) {
      realizer.setLabel(realizer instanceof LayoutNode ? (Object) new EdgeLabel((String) value)
          : new NodeLabel((String) value));
    }
  }
}
