package app.graphml.serial;

import z.v.z.input.InputSerializer;
import z.v.z.input.ReadBinding;

/** Base of the value readers: reads a value of one JDK type from the text of its element. */
abstract class SimpleValueReader implements InputSerializer {
  private final Class type;

  SimpleValueReader(final Class type) {
    this.type = type;
  }

  /** The value the text stands for. */
  abstract Object parse(String text);

  public void deserialize(final ReadBinding binding) {
    if (binding.getType() != null && type.isAssignableFrom(binding.getType())) {
      binding.setResult(parse(binding.getContent().getTextContent()));
    }
  }
}
