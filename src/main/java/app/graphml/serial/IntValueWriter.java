/*
 * Registers Integer with SimpleValueWriter, which does all the writing.
 */
package app.graphml.serial;

/** Writes Integer values. */
public class IntValueWriter extends SimpleValueWriter {
  public IntValueWriter() {
    super(Integer.class);
  }
}
