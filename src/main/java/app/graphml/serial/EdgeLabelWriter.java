/*
 * Writes an EdgeLabel, or any subclass, as one text node holding its text. EdgeLabelReader reads
 * this back from the element's text content.
 */
package app.graphml.serial;

import layout.config.EdgeLabel;

/**
 * Writes an EdgeLabel as its text.
 */
class EdgeLabelWriter implements z.v.z.D.OutputSerializer {
  private final GraphmlSerializers owner;

  EdgeLabelWriter(final GraphmlSerializers owner) {
    this.owner = owner;
  }

  public boolean canSerialize(final Object value) {
    return value instanceof EdgeLabel;
  }

  public void serialize(final Object value, final z.v.z.D.XmlOutput out, final z.v.z.D.WriteContext context) {
    out.writeText(((EdgeLabel) value).getText());
  }
}
