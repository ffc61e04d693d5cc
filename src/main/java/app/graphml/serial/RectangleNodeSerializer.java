package app.graphml.serial;

/**
 * Serializes the rectangle node realizer, {@link RectangleNodeSerializer.Realizer}, as RectangleNode elements.
 */
public class RectangleNodeSerializer extends AbstractNodeSerializer {

  /** A rectangle node realizer. */
  public static class Realizer extends layout.config.GraphElement {
  }

  public RectangleNodeSerializer() {
    super("RectangleNode", Realizer.class);
  }
}
