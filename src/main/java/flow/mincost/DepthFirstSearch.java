package flow.mincost;

import java.util.ArrayList;
import java.util.HashSet;

import z.C.F;
import z.C.K;
import z.C.N;
import z.C.o;

/**
 * Depth-first search over a z.C graph, edge direction ignored, reporting each edge once.
 */
public abstract class DepthFirstSearch {
	// Nodes reached and edges reported so far.
	private HashSet seen;

	/** Searches every component, starting from the nodes in node order. */
	public void start(F graph) {
		seen = new HashSet();
		K v = graph.D_21();
		for (v.P(); v.D_5(); v.q())
			if (seen.add(v.D_6()))
				visit(v.D_6());
	}

	private void visit(N node) {
		// A copy: the edge handler may hide edges while the search runs.
		for (Object e : new ArrayList(node.edges())) {
			if (!seen.add(e))
				continue;
			N other = ((o) e).opposite(node);
			boolean treeEdge = seen.add(other);
			edgeVisited((o) e, other, treeEdge);
			if (treeEdge)
				visit(other);
		}
	}

	/** Called once per edge; treeEdge is true when the edge discovers node. */
	protected abstract void edgeVisited(o edge, N node, boolean treeEdge);
}
