package app.graphml.serial;

/**
 * Writes the realizer of each node, the one the RealizerProvider lookup gives.
 */
class ConfigOutputHandler extends DataKeyHandler implements z.v.z.D.OutputHandler {
  ConfigOutputHandler(final GraphmlSerializers owner) {
    this(owner, "noderealizer", "node");
  }

  ConfigOutputHandler(final GraphmlSerializers owner, final String name, final String scope) {
    super(owner, name, scope);
  }

  public Object getValue(final Object element, final z.v.z.D.WriteContext context) {
    return ((RealizerProvider) context.lookup(RealizerProvider.class)).getRealizer(element, context);
  }
}
