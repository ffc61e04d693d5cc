/*
 * Pairs with the port input handler through the same data key and node scope. getValue takes the
 * ports of the realizer that the RealizerProvider lookup gives for the node, and write hands that
 * list to PortUserDataSerializer.
 */
package app.graphml.serial;

import java.util.List;

import layout.config.GraphElement;
import z.v.z.D.WriteContext;
import z.v.z.D.WriteException;
import z.v.z.D.XmlOutput;

/**
 * Writes the user data of the ports of each node's realizer through PortUserDataSerializer.
 */
class SecondaryOutputHandler extends DataKeyHandler implements z.v.z.D.OutputHandler {
  private final PortUserDataSerializer ports = new PortUserDataSerializer();

  SecondaryOutputHandler(final GraphmlSerializers owner) {
    super(owner, new PortUserDataSerializer().getDataKey(), "node");
  }

  public Object getValue(final Object element, final WriteContext context) {
    final GraphElement realizer = ((RealizerProvider) context.lookup(RealizerProvider.class)).getRealizer(element, context);
    // A missing realizer and an empty port list both give null rather than a list.
    return realizer == null || realizer.getPorts().isEmpty() ? null : realizer.getPorts();
  }

  public void write(final Object value, final XmlOutput out, final WriteContext context) throws WriteException {
    ports.write((List) value, out, context);
  }
}
