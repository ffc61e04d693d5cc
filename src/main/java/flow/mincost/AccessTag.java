package flow.mincost;

/**
 * Access parameter type of package constructors; never created, callers pass null.
 */
final class AccessTag {

	private AccessTag() {
	}
}
