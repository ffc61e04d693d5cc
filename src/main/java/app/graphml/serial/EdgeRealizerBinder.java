package app.graphml.serial;

/**
 * Lookup type: sets a edge realizer that was read on an edge.
 */
interface EdgeRealizerBinder {
  void bind(Object element, Object value, z.v.z.input.ReadContext context);
}
