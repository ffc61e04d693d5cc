/*
 * Registers Float with SimpleValueWriter, which does all the writing.
 */
package app.graphml.serial;

/** Writes Float values. */
public class FloatValueWriter extends SimpleValueWriter {
  public FloatValueWriter() {
    super(Float.class);
  }
}
