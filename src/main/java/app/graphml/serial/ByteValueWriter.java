/*
 * Registers Byte with SimpleValueWriter, which does all the writing.
 */
package app.graphml.serial;

/** Writes Byte values. */
public class ByteValueWriter extends SimpleValueWriter {
  public ByteValueWriter() {
    super(Byte.class);
  }
}
