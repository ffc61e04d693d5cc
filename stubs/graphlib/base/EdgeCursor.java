// Stand-in for the outside graph library's edge cursor.
package graphlib.base;

import java.util.List;

/** Walks a list of edges in order. */
public class EdgeCursor {

	private final List edges;
	private int pos;

	EdgeCursor(List edges) {
		this.edges = edges;
	}

	public boolean ok() {
		return pos < edges.size();
	}

	public void next() {
		pos++;
	}

	public Edge edge() {
		return (Edge) edges.get(pos);
	}
}
