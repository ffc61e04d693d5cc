package app.graphml.serial;

/**
 * Serializes the vector node realizer, {@link VectorNodeSerializer.Realizer}, as VectorNode elements.
 */
public class VectorNodeSerializer extends AbstractNodeSerializer {

  /** A vector node realizer. */
  public static class Realizer extends layout.config.GraphElement {
  }

  public VectorNodeSerializer() {
    super("VectorNode", Realizer.class);
  }
}
