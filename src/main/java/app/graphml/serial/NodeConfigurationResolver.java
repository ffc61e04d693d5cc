package app.graphml.serial;

import org.w3c.dom.Node;

import layout.config.GenericNodeRealizer;

/**
 * Lookup type: applies a configuration to a node realizer whose configuration name was rejected.
 */
interface NodeConfigurationResolver {
  void applyConfiguration(Node realizerNode, GenericNodeRealizer realizer, z.v.z.input.ReadContext context);
}
