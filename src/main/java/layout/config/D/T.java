package layout.config.D;

/** Edge style component of a realizer configuration. */
public interface T
{
}
