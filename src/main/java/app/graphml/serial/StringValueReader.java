/*
 * Returns the element's text content unchanged and untrimmed for String-typed bindings.
 */
package app.graphml.serial;

/** Reads String values. */
public class StringValueReader extends SimpleValueReader {
  public StringValueReader() {
    super(String.class);
  }

  Object parse(final String text) {
    return text;
  }
}
