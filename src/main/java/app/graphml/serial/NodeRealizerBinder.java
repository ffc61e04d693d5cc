package app.graphml.serial;

/**
 * Lookup type: sets a node realizer that was read on a node.
 */
interface NodeRealizerBinder {
  void bind(Object element, Object value, z.v.z.input.ReadContext context);
}
