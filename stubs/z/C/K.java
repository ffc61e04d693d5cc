// Stand-in for the outside library's node cursor z.C.K: walks a graph's nodes in creation order.
package z.C;

import java.util.List;

/** Node cursor. */
public class K {
	private final List nodes;
	private int i;

	K(List nodes) {
		this.nodes = nodes;
	}

	/** Moves to the first node. */
	public void P() {
		i = 0;
	}

	/** True while the cursor is on a node. */
	public boolean D_5() {
		return i < nodes.size();
	}

	/** The current node, null past the end. */
	public N D_6() {
		return D_5() ? (N) nodes.get(i) : null;
	}

	/** Moves to the next node. */
	public void q() {
		i++;
	}
}
