package app.graphml.serial;

/**
 * Lookup type: sets a label that was read on the realizer of a node or edge.
 */
interface LabelBinder {
  void bind(Object element, Object value, z.v.z.input.ReadContext context);
}
