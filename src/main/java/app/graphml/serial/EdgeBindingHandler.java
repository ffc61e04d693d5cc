package app.graphml.serial;

import layout.config.LayoutGraph;
import layout.config.LayoutNode;

/**
 * Sets an edge realizer that was read on its edge.
 */
class EdgeBindingHandler implements EdgeRealizerBinder {
  private final GraphmlSerializers owner;

  EdgeBindingHandler(final GraphmlSerializers owner) {
    this.owner = owner;
  }

  public void bind(final Object element, final Object value, final z.v.z.input.ReadContext context) {
    ((LayoutGraph) context.getGraph()).setRealizer(element, (LayoutNode) value);
  }
}
