// Stand-in for the outside graph library's edge.
package graphlib.base;

/** A directed edge of a Graph. */
public class Edge {

	private final int index;
	private final Node source;
	private final Node target;

	Edge(int index, Node source, Node target) {
		this.index = index;
		this.source = source;
		this.target = target;
	}

	public int index() {
		return index;
	}

	public boolean isSelfLoop() {
		return source == target;
	}

	public Node source() {
		return source;
	}

	public Node target() {
		return target;
	}

	public Node opposite(Node node) {
		return node == source ? target : source;
	}
}
