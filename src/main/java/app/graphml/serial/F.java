package app.graphml.serial;

/**
 * Lookup type: sets a node realizer that was read on a node.
 */
interface F {
  void bind(Object element, Object value, z.v.z.input.ReadContext context);
}
