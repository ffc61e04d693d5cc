/*
 * Parses data values with Boolean.valueOf, so only "true", in any case, gives true.
 */
package app.graphml.serial;

/** Reads Boolean values. */
public class BooleanValueReader extends SimpleValueReader {
  public BooleanValueReader() {
    super(Boolean.class);
  }

  Object parse(final String text) {
    return Boolean.valueOf(text);
  }
}
