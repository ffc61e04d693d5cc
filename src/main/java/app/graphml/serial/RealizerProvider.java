package app.graphml.serial;

import layout.config.GraphElement;

/**
 * Lookup type: the realizer to write for a node or edge.
 */
interface RealizerProvider {
  GraphElement getRealizer(Object element, z.v.z.D.WriteContext context);
}
