package app.graphml.serial;

import java.awt.Color;

/** Writes and reads a Color with its alpha as #AARRGGBB. */
public class ColorSerializer extends TextSerializer {
  public ColorSerializer() {
    super(Color.class);
  }

  String write(final Object value) {
    return hex((Color) value);
  }

  Object read(final String text, final Class expected) {
    return color(text);
  }
}
