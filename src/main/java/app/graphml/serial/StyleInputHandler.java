package app.graphml.serial;

import layout.config.LayoutNode;
import z.v.z.input.ReadContext;

/**
 * Reads the realizer of an edge and sets it through the EdgeRealizerBinder lookup.
 */
class StyleInputHandler extends NodeInputHandler {
  StyleInputHandler(final GraphmlSerializers owner) {
    super(owner, "edgerealizer", "edge", LayoutNode.class);
  }

  void bind(final Object element, final Object realizer, final ReadContext context) {
    ((EdgeRealizerBinder) context.lookup(EdgeRealizerBinder.class)).bind(element, realizer, context);
  }
}
