/*
 * Stores a rectangle as x, y, width and height in one text value. On read it makes the result
 * through create with the expected class and Rectangle2D.Double, then sets all four values.
 */
package app.graphml.serial;

import java.awt.geom.Rectangle2D;

import z.v.z.input.ReadException;

/** Writes and reads a Rectangle2D as "x y width height". */
public class GeometrySerializer extends TextSerializer {
  public GeometrySerializer() {
    super(Rectangle2D.class);
  }

  String write(final Object value) {
    final Rectangle2D r = (Rectangle2D) value;
    return join(r.getX(), r.getY(), r.getWidth(), r.getHeight());
  }

  Object read(final String text, final Class expected) throws ReadException {
    final double[] n = numbers(text);
    final Rectangle2D r = (Rectangle2D) create(expected, Rectangle2D.Double.class);
    r.setRect(n[0], n[1], n[2], n[3]);
    return r;
  }
}
