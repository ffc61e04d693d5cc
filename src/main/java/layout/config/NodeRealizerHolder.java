package layout.config;

/** Holder component of a realizer configuration: told before a node takes the configuration. */
public interface NodeRealizerHolder
{
  /** Called with the node state from before the configuration is applied. */
  void update(RealizerNode node);
}
