/*
 * Gives every realizer serializer one shared GraphML form: a ports attribute with the port count,
 * written only when there is at least one port, and an optional Label child whose content the
 * write context serializes. Subclasses pass their element name and realizer class to the protected
 * constructor. NodeRealizerWriter calls writeAttributes and then writeNode inside the element it
 * opens. NodeRealizerReader calls readNode on a newly created realizer.
 */
package app.graphml.serial;

import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import layout.config.EdgeLabel;
import layout.config.GraphElement;
import layout.config.LayoutNode;
import layout.config.NodeLabel;
import layout.config.Port;
import z.v.z.D.WriteContext;
import z.v.z.D.WriteException;
import z.v.z.D.XmlOutput;
import z.v.z.input.ReadContext;
import z.v.z.input.ReadException;

/**
 * Base of the realizer serializers: writes and reads what every realizer shares, its port count
 * and its label.
 */
public abstract class AbstractNodeSerializer implements GraphmlReader, GraphmlWriter {

  /** The namespace of all realizer elements. */
  static final String NAMESPACE = new GenericNodeSerializer().getNamespaceUri();

  private String elementName;
  private Class nodeClass;

  protected AbstractNodeSerializer() {
  }

  protected AbstractNodeSerializer(final String elementName, final Class nodeClass) {
    this.elementName = elementName;
    this.nodeClass = nodeClass;
  }

  public String getElementName() {
    return elementName;
  }

  public String getNamespaceUri() {
    return NAMESPACE;
  }

  public Class getNodeClass() {
    return nodeClass;
  }

  public void writeAttributes(final GraphElement element, final XmlOutput target, final WriteContext output) {
    if (!element.getPorts().isEmpty()) {
      target.writeAttribute("ports", String.valueOf(element.getPorts().size()));
    }
  }

  public void writeNode(final GraphElement element, final XmlOutput target, final WriteContext output)
      throws WriteException {
    if (element.getLabel() != null) {
      target.writeStartElement("Label", NAMESPACE);
      output.serialize(element.getLabel(), target);
      target.writeEndElement();
    }
  }

  /**
   * A missing ports attribute comes back from getAttribute as an empty string and gives zero
   * ports. A value of 3 appends three new Ports to the ports the element already holds. Text that
   * is not a number throws NumberFormatException.
   */
  public void readNode(final GraphElement element, final Node node, final ReadContext context)
      throws ReadException {
    final String ports = ((Element) node).getAttribute("ports");
    for (int i = ports.length() == 0 ? 0 : Integer.parseInt(ports); i > 0; i--) {
      element.getPorts().add(new Port());
    }
    // Each Label child is deserialized and set in turn, so with several the last one stays. A
    // LayoutNode asks for an EdgeLabel and any other element for a NodeLabel.
    for (final Iterator it = ReadContext.elements(node, "Label").iterator(); it.hasNext();) {
      element.setLabel(context.deserialize(element instanceof LayoutNode ? EdgeLabel.class : NodeLabel.class,
          (Node) it.next()));
    }
  }
}
