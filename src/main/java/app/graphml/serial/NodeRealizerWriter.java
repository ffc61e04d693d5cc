/*
 * Writes each GraphElement that is not a LayoutNode. LayoutNodes go to EdgeRealizerWriter, which
 * overrides canSerialize. The writer is chosen by exact class, so a subclass of a registered
 * realizer class finds no writer. The chosen writer's element is opened, filled by writeAttributes
 * and then writeNode, and closed.
 */
package app.graphml.serial;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import layout.config.GraphElement;
import layout.config.LayoutNode;
import z.v.z.D.WriteContext;
import z.v.z.D.WriteException;
import z.v.z.D.XmlOutput;

/**
 * Writes a node realizer through the first of the owner's writers, then readers, that serializes
 * its class. A realizer with none is skipped while IGNORE_UNKNOWN_REALIZERS is on, else the write
 * fails.
 */
class NodeRealizerWriter implements z.v.z.D.OutputSerializer {
  private final GraphmlSerializers owner;

  NodeRealizerWriter(final GraphmlSerializers owner) {
    this.owner = owner;
  }

  public boolean canSerialize(final Object value) {
    return value instanceof GraphElement && !(value instanceof LayoutNode);
  }

  public void serialize(final Object value, final XmlOutput out, final WriteContext context) throws WriteException {
    // Copying into a new list keeps the owner's writer list unchanged when the readers are added.
    final List serializers = new ArrayList(GraphmlSerializers.getWriters(owner));
    serializers.addAll(GraphmlSerializers.getReaders(owner));
    for (final Iterator it = serializers.iterator(); it.hasNext();) {
      final Object next = it.next();
      if (next instanceof GraphmlWriter && ((GraphmlWriter) next).getNodeClass() == value.getClass()) {
        final GraphmlWriter writer = (GraphmlWriter) next;
        out.writeStartElement(writer.getElementName(), writer.getNamespaceUri());
        // Attributes must follow the start element before writeNode adds any child, so these two
        // calls keep this order.
        writer.writeAttributes((GraphElement) value, out, context);
        writer.writeNode((GraphElement) value, out, context);
        out.writeEndElement();
        return;
      }
    }
    // Without Boolean.TRUE for the property the write fails; with it, the realizer produces no
    // output at all.
    if (!ContextProperties.isEnabled(context,
        "y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS")) {
      throw new WriteException("No serializer for realizer " + value.getClass().getName());
    }
  }
}
