/*
 * Answers only bindings whose requested type is exactly NodeLabel, giving a new NodeLabel that
 * holds the element's whole text content. Bindings for any other type get no result here.
 */
package app.graphml.serial;

import layout.config.NodeLabel;

/**
 * Reads a NodeLabel from its text.
 */
class NodeLabelReader implements z.v.z.input.InputSerializer {
  private final GraphmlSerializers owner;

  NodeLabelReader(final GraphmlSerializers owner) {
    this.owner = owner;
  }

  public void deserialize(final z.v.z.input.ReadBinding binding) {
    if (binding.getType() == NodeLabel.class) {
      binding.setResult(new NodeLabel(binding.getContent().getTextContent()));
    }
  }
}
