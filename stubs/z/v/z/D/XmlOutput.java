// Stand-in for the outside GraphML library: builds the XML document that is written.
package z.v.z.D;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XmlOutput {
  private final Document document;
  private Node current;

  public XmlOutput() throws ParserConfigurationException {
    final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    document = factory.newDocumentBuilder().newDocument();
    current = document;
  }

  /** Opens an element, with the prefix declared for its namespace where there is one. */
  public void writeStartElement(final String name, final String namespaceUri) {
    final Node scope = current == document ? null : current;
    final String prefix = scope == null ? null : scope.lookupPrefix(namespaceUri);
    final Element element = document.createElementNS(namespaceUri, prefix == null ? name : prefix + ":" + name);
    current.appendChild(element);
    current = element;
  }

  /** Sets an attribute of the open element; an "xmlns:..." name declares a namespace prefix. */
  public void writeAttribute(final String name, final String value) {
    if (name.startsWith("xmlns:")) {
      ((Element) current).setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, name, value);
    } else {
      ((Element) current).setAttribute(name, value);
    }
  }

  public void writeText(final String text) {
    current.appendChild(document.createTextNode(text));
  }

  public void writeEndElement() {
    current = current.getParentNode();
  }

  public Document getDocument() {
    return document;
  }
}
