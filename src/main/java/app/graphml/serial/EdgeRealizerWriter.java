package app.graphml.serial;

import layout.config.LayoutNode;

/**
 * Writes an edge realizer the way NodeRealizerWriter writes a node realizer.
 */
class EdgeRealizerWriter extends NodeRealizerWriter {
  EdgeRealizerWriter(final GraphmlSerializers owner) {
    super(owner);
  }

  public boolean canSerialize(final Object value) {
    return value instanceof LayoutNode;
  }
}
