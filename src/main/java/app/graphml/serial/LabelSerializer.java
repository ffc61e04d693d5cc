/*
 * Stores a Font as style, size and name, with the name last so that it may contain spaces.
 */
package app.graphml.serial;

import java.awt.Font;

/** Writes and reads a Font as "style size name". */
public class LabelSerializer extends TextSerializer {
  public LabelSerializer() {
    super(Font.class);
  }

  String write(final Object value) {
    final Font f = (Font) value;
    return join(f.getStyle(), f.getSize2D(), f.getName());
  }

  Object read(final String text, final Class expected) {
    // The limit of 3 keeps a name with spaces together in the last part.
    final String[] p = text.split(" ", 3);
    // The font is made at size 1 and then derived at the stored float size, so a size such as 10.5
    // is kept.
    return new Font(p[2], Integer.parseInt(p[0]), 1).deriveFont(Float.parseFloat(p[1]));
  }
}
