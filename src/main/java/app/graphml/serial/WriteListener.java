package app.graphml.serial;

/**
 * At the start of a written document, declares the realizer namespace on its root element, so
 * realizer elements carry the prefix y.
 */
class WriteListener implements z.v.z.D.OutputListener {
  private final GraphmlSerializers owner;

  WriteListener(final GraphmlSerializers owner) {
    this.owner = owner;
  }

  public void document(final boolean start, final z.v.z.D.XmlOutput out, final z.v.z.D.WriteContext context) {
    if (start) {
      out.writeAttribute("xmlns:y", AbstractNodeSerializer.NAMESPACE);
    }
  }
}
