// Stand-in for the outside library's line style IO: writes a BasicStroke as "width cap join miterlimit phase dash...".
package z.q.io;

import java.awt.BasicStroke;

import z.v.z.D.OutputSerializer;
import z.v.z.D.WriteContext;
import z.v.z.D.XmlOutput;

public class StyleWriter implements OutputSerializer {
  public boolean canSerialize(final Object value) {
    return value instanceof BasicStroke;
  }

  public void serialize(final Object value, final XmlOutput out, final WriteContext context) {
    final BasicStroke s = (BasicStroke) value;
    String text = s.getLineWidth() + " " + s.getEndCap() + " " + s.getLineJoin() + " " + s.getMiterLimit() + " "
        + s.getDashPhase();
    for (int i = 0; s.getDashArray() != null && i < s.getDashArray().length; i++) {
      text += " " + s.getDashArray()[i];
    }
    out.writeText(text);
  }
}
