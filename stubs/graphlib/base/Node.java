// Stand-in for the outside graph library's node.
package graphlib.base;

import java.util.ArrayList;

/** A node of a Graph with its outgoing and incoming edges. */
public class Node {

	private final int index;
	final ArrayList out = new ArrayList();
	final ArrayList in = new ArrayList();

	Node(int index) {
		this.index = index;
	}

	public int index() {
		return index;
	}

	public EdgeCursor outEdges() {
		return new EdgeCursor(out);
	}

	public EdgeCursor inEdges() {
		return new EdgeCursor(in);
	}

	/** Out-edges, then in-edges; a self loop comes once. */
	public EdgeCursor edges() {
		ArrayList all = new ArrayList(out);
		for (int i = 0; i < in.size(); i++) {
			if (!((Edge) in.get(i)).isSelfLoop())
				all.add(in.get(i));
		}
		return new EdgeCursor(all);
	}

	/** The first edge from this node to the given one, or null. */
	public Edge getEdgeTo(Node target) {
		for (int i = 0; i < out.size(); i++) {
			if (((Edge) out.get(i)).target() == target)
				return (Edge) out.get(i);
		}
		return null;
	}

	/** The first edge from the given node to this one, or null. */
	public Edge getEdgeFrom(Node source) {
		for (int i = 0; i < in.size(); i++) {
			if (((Edge) in.get(i)).source() == source)
				return (Edge) in.get(i);
		}
		return null;
	}
}
