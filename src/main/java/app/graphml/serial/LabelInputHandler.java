package app.graphml.serial;

/**
 * Reads the text of a "label" data key (attr.type string) and sets it through the LabelBinder lookup.
 */
class LabelInputHandler extends DataKeyHandler implements z.v.z.input.InputHandler {
  LabelInputHandler(final GraphmlSerializers owner) {
    super(owner, "label", "all");
  }

  public void read(final Object element, final Object value, final z.v.z.input.ReadContext context) {
    ((LabelBinder) context.lookup(LabelBinder.class)).bind(element, value, context);
  }
}
