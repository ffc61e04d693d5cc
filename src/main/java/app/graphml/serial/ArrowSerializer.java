package app.graphml.serial;

import layout.config.ArrowRenderer;
import z.v.z.input.ReadException;

/** Writes an ArrowRenderer as its class name and reads it by creating that class. */
public class ArrowSerializer extends TextSerializer {
  public ArrowSerializer() {
    super(ArrowRenderer.class);
  }

  String write(final Object value) {
    return value.getClass().getName();
  }

  Object read(final String text, final Class expected) throws ReadException {
    try {
      return create(Class.forName(text), null);
    } catch (final ClassNotFoundException e) {
      throw new ReadException("Unknown arrow " + text, e);
    }
  }
}
