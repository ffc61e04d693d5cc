package app.graphml.serial;

/**
 * Serializes the container node realizer, {@link ContainerNodeSerializer.Realizer}, as ContainerNode elements.
 */
public class ContainerNodeSerializer extends AbstractNodeSerializer {

  /** A container node realizer. */
  public static class Realizer extends layout.config.GraphElement {
  }

  public ContainerNodeSerializer() {
    super("ContainerNode", Realizer.class);
  }
}
