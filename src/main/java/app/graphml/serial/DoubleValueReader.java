/*
 * Parses data values with Double.valueOf, which also accepts forms such as "1e3" and "NaN".
 */
package app.graphml.serial;

/** Reads Double values. */
public class DoubleValueReader extends SimpleValueReader {
  public DoubleValueReader() {
    super(Double.class);
  }

  Object parse(final String text) {
    return Double.valueOf(text);
  }
}
