package app.graphml.serial;

import layout.config.GraphElement;
import layout.config.LayoutGraph;

/**
 * The realizer to write for a node or edge: the one a LayoutGraph holds for it.
 */
class NodeSerializerLookup implements RealizerProvider {
  private final GraphmlSerializers owner;

  NodeSerializerLookup(final GraphmlSerializers owner) {
    this.owner = owner;
  }

  public GraphElement getRealizer(final Object element, final z.v.z.D.WriteContext context) {
    return ((LayoutGraph) context.getGraph()).getRealizer(element);
  }
}
