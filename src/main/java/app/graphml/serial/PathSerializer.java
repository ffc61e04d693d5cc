/*
 * Converts a Path2D to text and back. write puts the winding rule first, then each segment's
 * PathIterator type code followed by as many coordinates as COORDS gives for that type. read walks
 * the same numbers, stepping past each type code and its coordinates.
 */
package app.graphml.serial;

import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;

import z.v.z.input.ReadException;

/** Writes and reads a Path2D as its winding rule, then each segment's type and coordinates. */
public class PathSerializer extends TextSerializer {
  /** The number of coordinates of each segment type. */
  private static final int[] COORDS = {2, 2, 4, 6, 0};

  public PathSerializer() {
    super(Path2D.class);
  }

  String write(final Object value) {
    final StringBuilder text = new StringBuilder();
    // Six slots hold the largest segment, a cubic with two control points and an end point.
    final double[] c = new double[6];
    for (final PathIterator it = ((Path2D) value).getPathIterator(null); !it.isDone(); it.next()) {
      final int type = it.currentSegment(c);
      text.append(' ').append(type);
      for (int i = 0; i < COORDS[type]; i++) {
        text.append(' ').append(c[i]);
      }
    }
    // Example: moveTo(0,0), lineTo(3,4), closePath with WIND_NON_ZERO gives "1 0 0.0 0.0 1 3.0 4.0
    // 4".
    return ((Path2D) value).getWindingRule() + text.toString();
  }

  Object read(final String text, final Class expected) throws ReadException {
    final double[] n = numbers(text);
    // Path2D is abstract, so an expected Path2D yields a new Path2D.Double.
    final Path2D path = (Path2D) create(expected, Path2D.Double.class);
    path.setWindingRule((int) n[0]);
    // Reading "1 0 0.0 0.0 1 3.0 4.0 4": i is 1, then 4 after the moveTo's two coordinates, then 7
    // for the close, which has none, and the loop ends at 8.
    for (int i = 1; i < n.length; i += COORDS[(int) n[i]] + 1) {
      switch ((int) n[i]) {
        case PathIterator.SEG_MOVETO:
          path.moveTo(n[i + 1], n[i + 2]);
          break;
        case PathIterator.SEG_LINETO:
          path.lineTo(n[i + 1], n[i + 2]);
          break;
        case PathIterator.SEG_QUADTO:
          path.quadTo(n[i + 1], n[i + 2], n[i + 3], n[i + 4]);
          break;
        case PathIterator.SEG_CUBICTO:
          path.curveTo(n[i + 1], n[i + 2], n[i + 3], n[i + 4], n[i + 5], n[i + 6]);
          break;
        default:
          path.closePath();
      }
    }
    return path;
  }
}
