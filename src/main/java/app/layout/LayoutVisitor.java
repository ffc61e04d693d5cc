package app.layout;

/**
 * Renders a layout through the context the caller hands in.
 */
public interface LayoutVisitor {
	public void render(LayoutContext layout);
}
