/*
 * Writes a NodeLabel, or any subclass, as one text node of its text. NodeLabelReader reads this
 * back from the element's text content.
 */
package app.graphml.serial;

import layout.config.NodeLabel;

/**
 * Writes a NodeLabel as its text.
 */
class NodeLabelWriter implements z.v.z.D.OutputSerializer {
  private final GraphmlSerializers owner;

  NodeLabelWriter(final GraphmlSerializers owner) {
    this.owner = owner;
  }

  public boolean canSerialize(final Object value) {
    return value instanceof NodeLabel;
  }

  public void serialize(final Object value, final z.v.z.D.XmlOutput out, final z.v.z.D.WriteContext context) {
    out.writeText(((NodeLabel) value).getText());
  }
}
