package layout.config;

/** Path calculator of an edge context; every context needs one. */
public interface PathCalculator
{
}
