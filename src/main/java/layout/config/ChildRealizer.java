package layout.config;

/** Child realizer component of a realizer configuration. */
public interface ChildRealizer
{
}
