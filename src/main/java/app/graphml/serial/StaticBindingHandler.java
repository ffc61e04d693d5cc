package app.graphml.serial;

import java.util.List;

import layout.config.GraphElement;
import layout.config.LayoutGraph;
import layout.config.Port;

/**
 * Gives the port at an index of the realizer that a LayoutGraph holds for a node.
 */
class StaticBindingHandler implements PortProvider {
  private final GraphmlSerializers owner;

  StaticBindingHandler(final GraphmlSerializers owner) {
    this.owner = owner;
  }

  public Port getPort(final Object node, final int index, final z.v.z.input.ReadContext context) {
    final GraphElement realizer = ((LayoutGraph) context.getGraph()).getRealizer(node);
    final List ports = realizer == null ? null : realizer.getPorts();
    return ports != null && index < ports.size() ? (Port) ports.get(index) : null;
  }
}
