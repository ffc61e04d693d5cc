/*
 * Registers Double with SimpleValueWriter, which does all the writing.
 */
package app.graphml.serial;

/** Writes Double values. */
public class DoubleValueWriter extends SimpleValueWriter {
  public DoubleValueWriter() {
    super(Double.class);
  }
}
