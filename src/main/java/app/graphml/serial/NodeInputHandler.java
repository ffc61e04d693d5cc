/*
 * Reads the noderealizer data key of nodes by default. Each child element of the data value is
 * deserialized as the handler's type, and each non-null realizer goes to bind. The second
 * constructor lets the same flow serve another key, scope and realizer type.
 */
package app.graphml.serial;

import java.util.Iterator;

import org.w3c.dom.Node;

import layout.config.GraphElement;
import z.v.z.input.ReadContext;
import z.v.z.input.ReadException;

/**
 * Reads the realizer of a node and sets it through the NodeRealizerBinder lookup.
 */
class NodeInputHandler extends DataKeyHandler implements z.v.z.input.InputHandler {
  private final Class type;

  NodeInputHandler(final GraphmlSerializers owner) {
    this(owner, "noderealizer", "node", GraphElement.class);
  }

  NodeInputHandler(final GraphmlSerializers owner, final String name, final String scope, final Class type) {
    super(owner, name, scope);
    this.type = type;
  }

  public void read(final Object element, final Object value, final ReadContext context) throws ReadException {
    // A null result, which NodeRealizerReader gives for an unknown element while
    // IGNORE_UNKNOWN_REALIZERS is on, is not bound. Several children are bound one after another.
    for (final Iterator it = ReadContext.elements((Node) value, null).iterator(); it.hasNext();) {
      final Object realizer = context.deserialize(type, (Node) it.next());
      if (realizer != null) {
        bind(element, realizer, context);
      }
    }
  }

  /**
   * Package-private and not final, so a subclass can send realizers to a different binder lookup.
   */
  void bind(final Object element, final Object realizer, final ReadContext context) {
    ((NodeRealizerBinder) context.lookup(NodeRealizerBinder.class)).bind(element, realizer, context);
  }
}
