/*
 * Checks that RectanglePainter passes its rectangle to a RectangleHost both for painting and for
 * bounds. Also checks that RepeatingMouseHandler fires its action once per click but repeats it on
 * a timer while the mouse is pressed, with delays taken from the component's client properties.
 */
package layout.config;

import static org.junit.Assert.*;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractAction;
import org.junit.Test;

public class PainterAndMouseTest
{
  @Test
  public void rectanglePainterGoesThroughItsHost()
  {
    final List painted = new ArrayList();
    final Rectangle bounds = new Rectangle(1, 2, 3, 4);
    Rectangle2D rect = new Rectangle2D.Double(1, 2, 3, 4);
    RectanglePainter painter = new RectanglePainter(new RectangleHost() {
      public void paintRectangle(Graphics2D g, Rectangle2D r) { painted.add(r); }
      // Returns bounds only for the exact rectangle painted first, so the getBounds assertion
      // proves the painter hands the host its own rectangle.
      public Rectangle getRectangleBounds(Rectangle2D r) { return r == painted.get(0) ? bounds : null; }
    }, rect);
    painter.paint(null);
    assertSame(rect, painted.get(0));
    assertSame(bounds, painter.getBounds());
  }

  @Test
  public void mouseHandlerRepeatsWhilePressedAndFiresOnceOnClick()
  {
    final int[] fired = {0};
    PathComponent component = new PathComponent();
    component.putClientProperty("delay", Integer.valueOf(1000));
    component.putClientProperty("initial", Integer.valueOf(2000));
    RepeatingMouseHandler handler = new RepeatingMouseHandler(component, new AbstractAction() {
      public void actionPerformed(ActionEvent e) { fired[0]++; }
    }, "delay", "initial");
    handler.mouseClicked(null);
    assertEquals(1, fired[0]);
    // Before any press the timer's delay is 60; the client property values 1000 and 2000 only
    // apply once mousePressed runs.
    assertEquals(60, handler.timer.getDelay());
    handler.mousePressed(null);
    assertTrue(handler.timer.isRunning());
    assertEquals(1000, handler.timer.getDelay());
    assertEquals(2000, handler.timer.getInitialDelay());
    handler.mouseReleased(null);
    assertFalse(handler.timer.isRunning());
  }
}
