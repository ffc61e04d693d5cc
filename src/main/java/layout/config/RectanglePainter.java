/*
 * Adapts a RectangleHost to PaintTarget for one fixed rectangle, forwarding paint and bounds
 * requests to the host together with that rectangle.
 */
package layout.config;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

class RectanglePainter implements PaintTarget
{
	private final Rectangle2D rect;
	private final RectangleHost rectangleHost;

	RectanglePainter(RectangleHost rh, Rectangle2D rect)
	{
		this.rectangleHost = rh;
		this.rect = rect;
	}

	public void paint(Graphics2D g)
	{
		rectangleHost.paintRectangle(g, rect);
	}

	public Rectangle getBounds()
	{
		return rectangleHost.getRectangleBounds(rect);
	}

}
