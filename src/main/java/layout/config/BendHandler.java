package layout.config;

/** Bend handler of an edge context; every context needs one. */
public interface BendHandler
{
}
