package layout.config;

/** Graphics context an arrow renderer paints in. */
public interface GraphicsContext
{
}
