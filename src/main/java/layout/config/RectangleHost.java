package layout.config;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/** Paints rectangles and computes their bounds for a RectanglePainter. */
interface RectangleHost
{
  void paintRectangle(Graphics2D g, Rectangle2D rect);

  Rectangle getRectangleBounds(Rectangle2D rect);
}
