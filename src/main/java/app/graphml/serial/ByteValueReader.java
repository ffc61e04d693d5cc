/*
 * Parses data values with Byte.valueOf; text outside -128 to 127 throws NumberFormatException.
 */
package app.graphml.serial;

/** Reads Byte values. */
public class ByteValueReader extends SimpleValueReader {
  public ByteValueReader() {
    super(Byte.class);
  }

  Object parse(final String text) {
    return Byte.valueOf(text);
  }
}
