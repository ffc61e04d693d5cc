package layout.config;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

/**
 * Paints arrow shapes onto a path.
 */
public interface ArrowRenderer
{

  /**
   * Paints the arrow shape at the start.
   * @param path {@link GeneralPath} to append the arrow shape
   * @param graphics {@link Graphics2D} context
   * @param flip enables flipping
   */
  void paintStart(
    GraphicsContext layout,
    LayoutNode edge,
    GeneralPath path,
    Graphics2D graphics,
    boolean flip);



  /**
   * Paints the arrow shape at the end.
   * @param path {@link GeneralPath} to append the arrow shape
   * @param graphics {@link Graphics2D} context
   * @param flip enables flipping
   */
  void paintEnd(
    GraphicsContext layout,
    LayoutNode edge,
    GeneralPath path,
    Graphics2D graphics,
    boolean flip);

}
