package app.graphml.serial;

import layout.config.LayoutNode;

/**
 * Reads an edge realizer the way NodeRealizerReader reads a node realizer.
 */
class EdgeRealizerReader extends NodeRealizerReader {
  EdgeRealizerReader(final GraphmlSerializers owner) {
    super(owner, LayoutNode.class);
  }
}
