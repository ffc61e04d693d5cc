package layout.config;

/** Layout handler of an edge context. */
public interface ContextLayout
{
}
