package app.graphml.serial;

import layout.config.GraphElement;
import z.v.z.D.WriteContext;
import z.v.z.D.WriteException;
import z.v.z.D.XmlOutput;

/**
 * Writes the realizers of one class as a GraphML element.
 */
public interface GraphmlWriter {
  String getElementName();

  String getNamespaceUri();

  Class getNodeClass();

  void writeAttributes(GraphElement element, XmlOutput target, WriteContext context);

  void writeNode(GraphElement element, XmlOutput target, WriteContext context) throws WriteException;
}
