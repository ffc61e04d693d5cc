package layout.config;

/** Bend handler of the default context. */
class DefaultBendHandler implements BendHandler
{
}
