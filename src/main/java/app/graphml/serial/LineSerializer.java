/*
 * Stores a line as its two end points, x1 y1 x2 y2, in one text value. On read it makes the result
 * through create with the expected class and Line2D.Double, then sets both ends.
 */
package app.graphml.serial;

import java.awt.geom.Line2D;

import z.v.z.input.ReadException;

/** Writes and reads a Line2D as "x1 y1 x2 y2". */
public class LineSerializer extends TextSerializer {
  public LineSerializer() {
    super(Line2D.class);
  }

  String write(final Object value) {
    final Line2D l = (Line2D) value;
    return join(l.getX1(), l.getY1(), l.getX2(), l.getY2());
  }

  Object read(final String text, final Class expected) throws ReadException {
    final double[] n = numbers(text);
    final Line2D l = (Line2D) create(expected, Line2D.Double.class);
    l.setLine(n[0], n[1], n[2], n[3]);
    return l;
  }
}
