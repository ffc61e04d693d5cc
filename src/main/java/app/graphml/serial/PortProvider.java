package app.graphml.serial;

import layout.config.Port;

/**
 * Lookup type: the port at an index of a node's realizer, which port data is read into.
 */
interface PortProvider {
  /** The port, or null when the node's realizer has none at that index. */
  Port getPort(Object node, int index, z.v.z.input.ReadContext context);
}
