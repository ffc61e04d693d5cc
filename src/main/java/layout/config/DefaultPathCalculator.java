package layout.config;

/** Path calculator of the default context. */
class DefaultPathCalculator implements PathCalculator
{
}
