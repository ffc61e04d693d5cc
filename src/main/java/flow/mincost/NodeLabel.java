package flow.mincost;

/**
 * A label in the hierarchy built by the grouping: a node's label, or the label of a group, below its parent.
 */
public class NodeLabel {

	private NodeLabel parent;

	NodeLabel(AccessTag tag) {
	}

	/**
	 * @param group true for the label of a group of nodes; nothing else depends on it.
	 */
	NodeLabel(AccessTag tag, boolean group) {
	}

	/**
	 * The label of the enclosing group, or null at the top.
	 */
	public NodeLabel getParent() {
		return parent;
	}

	void setParent(NodeLabel parent) {
		this.parent = parent;
	}
}
