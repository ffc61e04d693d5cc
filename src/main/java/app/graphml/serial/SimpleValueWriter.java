package app.graphml.serial;

import z.v.z.D.OutputSerializer;
import z.v.z.D.WriteContext;
import z.v.z.D.XmlOutput;

/** Base of the value writers: writes a value of one JDK type as the text of its element. */
abstract class SimpleValueWriter implements OutputSerializer {
  private final Class type;

  SimpleValueWriter(final Class type) {
    this.type = type;
  }

  public boolean canSerialize(final Object value) {
    return type.isInstance(value);
  }

  public void serialize(final Object value, final XmlOutput out, final WriteContext context) {
    out.writeText(String.valueOf(value));
  }
}
