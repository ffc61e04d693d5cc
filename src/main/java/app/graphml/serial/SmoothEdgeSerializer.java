package app.graphml.serial;

/**
 * Serializes the smooth edge realizer, {@link SmoothEdgeSerializer.Realizer}, as SmoothEdge elements.
 */
public class SmoothEdgeSerializer extends AbstractNodeSerializer {

  /** A smooth edge realizer. */
  public static class Realizer extends layout.config.LayoutNode {
  }

  public SmoothEdgeSerializer() {
    super("SmoothEdge", Realizer.class);
  }
}
