package app.graphml.serial;

import org.w3c.dom.Node;

import layout.config.GraphElement;

/**
 * Reads the realizers of one class from their GraphML element.
 */
public interface GraphmlReader {
  String getElementName();

  String getNamespaceUri();

  /** The realizer class, created with its no-argument constructor before readNode. */
  Class getNodeClass();

  void readNode(GraphElement element, Node node, z.v.z.input.ReadContext context) throws z.v.z.input.ReadException;
}
