package app.graphml.serial;

/**
 * Serializes the rounded edge realizer, {@link RoundedEdgeSerializer.Realizer}, as RoundedEdge elements.
 */
public class RoundedEdgeSerializer extends AbstractNodeSerializer {

  /** A rounded edge realizer. */
  public static class Realizer extends layout.config.LayoutNode {
  }

  public RoundedEdgeSerializer() {
    super("RoundedEdge", Realizer.class);
  }
}
