package layout.geometry;

/** Bounds of a weighted step. */
public class Bounds
{
}
