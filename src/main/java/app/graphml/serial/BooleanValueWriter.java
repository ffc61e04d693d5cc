/*
 * Registers Boolean with SimpleValueWriter, which does all the writing.
 */
package app.graphml.serial;

/** Writes Boolean values. */
public class BooleanValueWriter extends SimpleValueWriter {
  public BooleanValueWriter() {
    super(Boolean.class);
  }
}
