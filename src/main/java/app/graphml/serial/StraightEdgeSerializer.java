package app.graphml.serial;

/**
 * Serializes the straight edge realizer, {@link StraightEdgeSerializer.Realizer}, as StraightEdge elements.
 */
public class StraightEdgeSerializer extends AbstractNodeSerializer {

  /** A straight edge realizer. */
  public static class Realizer extends layout.config.LayoutNode {
  }

  public StraightEdgeSerializer() {
    super("StraightEdge", Realizer.class);
  }
}
