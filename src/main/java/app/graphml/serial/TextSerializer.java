package app.graphml.serial;

import java.awt.Color;
import java.lang.reflect.Modifier;

import z.v.z.D.OutputSerializer;
import z.v.z.D.WriteContext;
import z.v.z.D.XmlOutput;
import z.v.z.input.InputSerializer;
import z.v.z.input.ReadBinding;
import z.v.z.input.ReadException;

/** Base of the value serializers that write one type (or its subclasses) as the text of its element. */
abstract class TextSerializer implements InputSerializer, OutputSerializer {
  private final Class type;

  TextSerializer(final Class type) {
    this.type = type;
  }

  abstract String write(Object value);

  /** The value of the expected type (the type or a subclass of it) for the text. */
  abstract Object read(String text, Class expected) throws ReadException;

  public boolean canSerialize(final Object value) {
    return type.isInstance(value);
  }

  public void serialize(final Object value, final XmlOutput out, final WriteContext context) {
    out.writeText(write(value));
  }

  public void deserialize(final ReadBinding binding) throws ReadException {
    if (binding.getType() != null && type.isAssignableFrom(binding.getType())) {
      binding.setResult(read(binding.getContent().getTextContent(), binding.getType()));
    }
  }

  /** The values joined by spaces. */
  static String join(final Object... values) {
    final StringBuilder text = new StringBuilder();
    for (int i = 0; i < values.length; i++) {
      text.append(i > 0 ? " " : "").append(values[i]);
    }
    return text.toString();
  }

  static String[] split(final String text) {
    return text.trim().isEmpty() ? new String[0] : text.trim().split("\\s+");
  }

  static double[] numbers(final String text) {
    final String[] parts = split(text);
    final double[] numbers = new double[parts.length];
    for (int i = 0; i < parts.length; i++) {
      numbers[i] = Double.parseDouble(parts[i]);
    }
    return numbers;
  }

  /** The color as #AARRGGBB. */
  static String hex(final Color color) {
    return String.format("#%08X", color.getRGB());
  }

  static Color color(final String hex) {
    return new Color((int) Long.parseLong(hex.substring(1), 16), true);
  }

  /** A new instance of the expected class, or of fallback where that is abstract. */
  static Object create(final Class expected, final Class fallback) throws ReadException {
    try {
      return (Modifier.isAbstract(expected.getModifiers()) ? fallback : expected).getDeclaredConstructor()
          .newInstance();
    } catch (final ReflectiveOperationException e) {
      throw new ReadException("Cannot create " + expected.getName(), e);
    }
  }
}
