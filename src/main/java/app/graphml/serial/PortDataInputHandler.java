/*
 * Handles port user data under the port serializer's data key for node elements, passing each read
 * value, a DOM node, to PortUserDataSerializer.
 */
package app.graphml.serial;

/**
 * Reads the user data of a node's ports through PortUserDataSerializer.
 */
class PortDataInputHandler extends DataKeyHandler implements z.v.z.input.InputHandler {
  private final PortUserDataSerializer ports = new PortUserDataSerializer();

  PortDataInputHandler(final GraphmlSerializers owner) {
    // A separate serializer supplies the key, because an instance field can't be used in the
    // arguments to super.
    super(owner, new PortUserDataSerializer().getDataKey(), "node");
  }

  public void read(final Object element, final Object value, final z.v.z.input.ReadContext context)
      throws z.v.z.input.ReadException {
    ports.read(element, (org.w3c.dom.Node) value, context);
  }
}
