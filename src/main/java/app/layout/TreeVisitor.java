/*
 * Searches the layout's graph depth-first, collecting its non-tree edges, then feeds each node to
 * the layout and applies the resolved result.
 */
package app.layout;

import z.C.F;
import z.C.H;
import z.C.K;
import z.C.N;
import z.C.o;
import flow.mincost.DepthFirstSearch;

class TreeVisitor extends DepthFirstSearch implements LayoutVisitor {
	private H entries = new H();
	private F current = null;

	public void render(LayoutContext layout) {
		final int flag = ControlFlags.value;
		current = layout.getGraph();
		start(current);
		K v = current.D_21();
		for (v.P(); v.D_5();) {
			layout.addNode(v.D_6());
			v.q();
			// A nonzero flag stops rendering before complete and apply run.
			if (flag != 0)
				return;
		}
		layout.complete();
		layout.apply(layout.resolve(v
				.D_6()));
	}

	public H getEntries() {
		return entries;
	}

	protected void edgeVisited(o edge, N node,
			boolean treeEdge) {
		// Records the edge only when it is not a tree edge.
		if (!treeEdge) {
			entries.add(edge);
			// The edge is also handed to a structure taken from the node.
			node
					.D_5().G(edge);
		}
	}
}
