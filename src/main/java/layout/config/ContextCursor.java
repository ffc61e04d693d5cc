package layout.config;

/** Cursor handler of an edge context. */
public interface ContextCursor
{
}
