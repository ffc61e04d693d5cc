package layout.config;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/** Something that paints itself and reports its bounds. */
interface PaintTarget
{
  void paint(Graphics2D g);

  Rectangle getBounds();
}
