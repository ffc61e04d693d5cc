package app.graphml.serial;

/**
 * Serializes the proxy node realizer, {@link ProxyNodeSerializer.Realizer}, as ProxyNode elements.
 */
public class ProxyNodeSerializer extends AbstractNodeSerializer {

  /** A proxy node realizer. */
  public static class Realizer extends layout.config.GraphElement {
  }

  public ProxyNodeSerializer() {
    super("ProxyNode", Realizer.class);
  }
}
