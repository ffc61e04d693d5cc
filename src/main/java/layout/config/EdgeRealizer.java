package layout.config;

/** Edge realizer component of a realizer configuration. */
public interface EdgeRealizer
{
}
