package layout.config;

/** Layout context an element processor works in. */
public interface LayoutContext
{
}
