package app.graphml.serial;

/**
 * Serializes the curved edge realizer, {@link CurvedEdgeSerializer.Realizer}, as CurvedEdge elements.
 */
public class CurvedEdgeSerializer extends AbstractNodeSerializer {

  /** A curved edge realizer. */
  public static class Realizer extends layout.config.LayoutNode {
  }

  public CurvedEdgeSerializer() {
    super("CurvedEdge", Realizer.class);
  }
}
