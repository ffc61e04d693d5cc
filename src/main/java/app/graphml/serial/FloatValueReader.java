/*
 * Parses data values with Float.valueOf; text that does not parse throws NumberFormatException.
 */
package app.graphml.serial;

/** Reads Float values. */
public class FloatValueReader extends SimpleValueReader {
  public FloatValueReader() {
    super(Float.class);
  }

  Object parse(final String text) {
    return Float.valueOf(text);
  }
}
