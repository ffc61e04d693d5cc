// Stand-in for the outside library's graph z.C.F: nodes in creation order, edges that can be hidden.
package z.C;

import java.util.ArrayList;

/** Graph: creates nodes and edges, hands out a node cursor, hides edges. */
public class F {
	final ArrayList nodes = new ArrayList();

	public N createNode() {
		N n = new N(this);
		nodes.add(n);
		return n;
	}

	public o createEdge(N source, N target) {
		o e = new o(source, target);
		source.edges.add(e);
		target.edges.add(e);
		return e;
	}

	/** Cursor over the nodes in creation order. */
	public K D_21() {
		return new K(nodes);
	}

	/** Hides an edge: removes it from both end nodes' edge lists. */
	public void G(o e) {
		e.source.edges.remove(e);
		e.target.edges.remove(e);
	}
}
