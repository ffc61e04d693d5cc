/*
 * Writes a String as the element text through the inherited String.valueOf.
 */
package app.graphml.serial;

/** Writes String values. */
public class StringValueWriter extends SimpleValueWriter {
  public StringValueWriter() {
    super(String.class);
  }
}
