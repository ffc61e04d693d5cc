package app.graphml.serial;

import org.w3c.dom.Node;

import layout.config.ClassCache;

/**
 * Lookup type: applies a configuration to an edge realizer whose configuration name was rejected.
 */
interface EdgeConfigurationResolver {
  void applyConfiguration(Node realizerNode, ClassCache realizer, z.v.z.input.ReadContext context);
}
