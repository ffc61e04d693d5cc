/*
 * Stores a LineBorder's line color as hex, its thickness and its rounded flag in one text value,
 * and builds a new LineBorder from them on read.
 */
package app.graphml.serial;

import javax.swing.border.LineBorder;

/** Writes and reads a LineBorder as "color thickness rounded". */
public class BorderSerializer extends TextSerializer {
  public BorderSerializer() {
    super(LineBorder.class);
  }

  String write(final Object value) {
    final LineBorder b = (LineBorder) value;
    return join(hex(b.getLineColor()), b.getThickness(), b.getRoundedCorners());
  }

  Object read(final String text, final Class expected) {
    final String[] p = split(text);
    // Parts are read by position, and parseBoolean reads anything but "true" as false.
    return new LineBorder(color(p[0]), Integer.parseInt(p[1]), Boolean.parseBoolean(p[2]));
  }
}
