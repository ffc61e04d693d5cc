/*
 * Stores a point as its two coordinates in one text value. On read it makes the result through
 * create with the expected class and Point2D.Double, then sets the location.
 */
package app.graphml.serial;

import java.awt.geom.Point2D;

import z.v.z.input.ReadException;

/** Writes and reads a Point2D as "x y". */
public class BendSerializer extends TextSerializer {
  public BendSerializer() {
    super(Point2D.class);
  }

  String write(final Object value) {
    final Point2D p = (Point2D) value;
    return join(p.getX(), p.getY());
  }

  Object read(final String text, final Class expected) throws ReadException {
    // Only the first two numbers are used; fewer than two throw ArrayIndexOutOfBoundsException.
    final double[] n = numbers(text);
    final Point2D p = (Point2D) create(expected, Point2D.Double.class);
    p.setLocation(n[0], n[1]);
    return p;
  }
}
