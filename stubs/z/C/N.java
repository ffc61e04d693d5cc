// Stand-in for the outside library's node z.C.N: its graph and its edges.
package z.C;

/** Node of an F graph. */
public class N {
	private final F graph;
	final H edges = new H();

	N(F graph) {
		this.graph = graph;
	}

	/** The graph this node belongs to. */
	public F D_5() {
		return graph;
	}

	/** The edges at this node that are not hidden (live list). */
	public H edges() {
		return edges;
	}
}
