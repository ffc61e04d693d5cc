package app.graphml.serial;

/**
 * Serializes the grid node realizer, {@link GridNodeSerializer.Realizer}, as GridNode elements.
 */
public class GridNodeSerializer extends AbstractNodeSerializer {

  /** A grid node realizer. */
  public static class Realizer extends layout.config.GraphElement {
  }

  public GridNodeSerializer() {
    super("GridNode", Realizer.class);
  }
}
