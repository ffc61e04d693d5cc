package app.graphml.serial;

/**
 * Serializes the proxy edge realizer, {@link ProxyEdgeSerializer.Realizer}, as ProxyEdge elements.
 */
public class ProxyEdgeSerializer extends AbstractNodeSerializer {

  /** A proxy edge realizer. */
  public static class Realizer extends layout.config.LayoutNode {
  }

  public ProxyEdgeSerializer() {
    super("ProxyEdge", Realizer.class);
  }
}
