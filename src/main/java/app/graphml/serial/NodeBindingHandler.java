package app.graphml.serial;

import layout.config.GraphElement;
import layout.config.LayoutGraph;

/**
 * Sets a node realizer that was read on its node.
 */
class NodeBindingHandler implements NodeRealizerBinder {
  private final GraphmlSerializers owner;

  NodeBindingHandler(final GraphmlSerializers owner) {
    this.owner = owner;
  }

  public void bind(final Object element, final Object value, final z.v.z.input.ReadContext context) {
    ((LayoutGraph) context.getGraph()).setRealizer(element, (GraphElement) value);
  }
}
