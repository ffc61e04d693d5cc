/*
 * Writes a Polygon's vertices as alternating x and y values, so a triangle (0,0),(4,0),(0,3)
 * becomes "0 0 4 0 0 3"; read rebuilds the polygon from consecutive pairs.
 */
package app.graphml.serial;

import java.awt.Polygon;

/** Writes and reads a Polygon as "x1 y1 x2 y2 ...". */
public class ShapeSerializer extends TextSerializer {
  public ShapeSerializer() {
    super(Polygon.class);
  }

  String write(final Object value) {
    final Polygon p = (Polygon) value;
    final Object[] n = new Object[2 * p.npoints];
    for (int i = 0; i < p.npoints; i++) {
      n[2 * i] = p.xpoints[i];
      n[2 * i + 1] = p.ypoints[i];
    }
    return join(n);
  }

  Object read(final String text, final Class expected) {
    final double[] n = numbers(text);
    final Polygon p = new Polygon();
    for (int i = 0; i < n.length; i += 2) {
      // Values are parsed as doubles and cast to int, so "1.7 2" gives the point (1, 2).
      p.addPoint((int) n[i], (int) n[i + 1]);
    }
    return p;
  }
}
