/*
 * Answers only bindings whose requested type is exactly EdgeLabel, giving a new EdgeLabel that
 * holds the element's whole text content. Bindings for other types, subclasses included, get no
 * result here.
 */
package app.graphml.serial;

import layout.config.EdgeLabel;

/**
 * Reads an EdgeLabel from its text.
 */
class EdgeLabelReader implements z.v.z.input.InputSerializer {
  private final GraphmlSerializers owner;

  EdgeLabelReader(final GraphmlSerializers owner) {
    this.owner = owner;
  }

  public void deserialize(final z.v.z.input.ReadBinding binding) {
    if (binding.getType() == EdgeLabel.class) {
      binding.setResult(new EdgeLabel(binding.getContent().getTextContent()));
    }
  }
}
