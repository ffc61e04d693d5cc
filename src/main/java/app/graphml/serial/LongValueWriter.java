/*
 * Registers Long with SimpleValueWriter, which does all the writing.
 */
package app.graphml.serial;

/** Writes Long values. */
public class LongValueWriter extends SimpleValueWriter {
  public LongValueWriter() {
    super(Long.class);
  }
}
