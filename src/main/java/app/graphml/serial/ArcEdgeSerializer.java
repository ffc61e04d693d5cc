package app.graphml.serial;

/**
 * Serializes the arc edge realizer, {@link ArcEdgeSerializer.Realizer}, as ArcEdge elements.
 */
public class ArcEdgeSerializer extends AbstractNodeSerializer {

  /** A arc edge realizer. */
  public static class Realizer extends layout.config.LayoutNode {
  }

  public ArcEdgeSerializer() {
    super("ArcEdge", Realizer.class);
  }
}
