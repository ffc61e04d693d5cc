// Stand-in for the outside graph library's node cursor.
package graphlib.base;

import java.util.List;

/** Walks a list of nodes in order. */
public class NodeCursor {

	private final List nodes;
	private int pos;

	NodeCursor(List nodes) {
		this.nodes = nodes;
	}

	public boolean ok() {
		return pos < nodes.size();
	}

	public void next() {
		pos++;
	}

	public Node node() {
		return (Node) nodes.get(pos);
	}
}
