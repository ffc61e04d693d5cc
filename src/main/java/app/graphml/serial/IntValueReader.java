/*
 * Parses data values with Integer.valueOf; text that does not parse throws NumberFormatException.
 */
package app.graphml.serial;

/** Reads Integer values. */
public class IntValueReader extends SimpleValueReader {
  public IntValueReader() {
    super(Integer.class);
  }

  Object parse(final String text) {
    return Integer.valueOf(text);
  }
}
