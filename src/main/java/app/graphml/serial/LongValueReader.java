/*
 * Parses data values with Long.valueOf; empty or non-numeric text throws NumberFormatException.
 */
package app.graphml.serial;

/** Reads Long values. */
public class LongValueReader extends SimpleValueReader {
  public LongValueReader() {
    super(Long.class);
  }

  Object parse(final String text) {
    return Long.valueOf(text);
  }
}
