package app.layout;

/**
 * Global flags; a non-zero value makes TreeVisitor add only the first node.
 */
public class ControlFlags {
	public static int value;
}
