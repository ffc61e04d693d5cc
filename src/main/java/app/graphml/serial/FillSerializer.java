/*
 * Stores a GradientPaint as seven parts in one text value: both points, both colors as hex, and
 * the cyclic flag. On read it builds a new GradientPaint from those parts.
 */
package app.graphml.serial;

import java.awt.GradientPaint;

/** Writes and reads a GradientPaint as "x1 y1 color1 x2 y2 color2 cyclic". */
public class FillSerializer extends TextSerializer {
  public FillSerializer() {
    super(GradientPaint.class);
  }

  String write(final Object value) {
    final GradientPaint g = (GradientPaint) value;
    return join(g.getPoint1().getX(), g.getPoint1().getY(), hex(g.getColor1()), g.getPoint2().getX(),
        g.getPoint2().getY(), hex(g.getColor2()), g.isCyclic());
  }

  Object read(final String text, final Class expected) {
    final String[] p = split(text);
    // Coordinates are parsed as floats, which is the precision GradientPaint keeps for its points.
    return new GradientPaint(Float.parseFloat(p[0]), Float.parseFloat(p[1]), color(p[2]), Float.parseFloat(p[3]),
        Float.parseFloat(p[4]), color(p[5]), Boolean.parseBoolean(p[6]));
  }
}
