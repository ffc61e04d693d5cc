/*
 * Two-colours the graph by an iterative depth-first search with an explicit stack, treating edges
 * as undirected. The first edge whose ends get the same colour clears bipartite and stops the run,
 * leaving later nodes uncoloured.
 */
package flow.mincost;

import graphlib.base.EdgeCursor;
import graphlib.base.Graph;
import graphlib.base.Node;
import graphlib.base.NodeCursor;
import graphlib.base.NodeMap;

import java.util.ArrayList;

/**
 * Colours the nodes of each component alternately RED and BLUE, ignoring edge direction; bipartite tells
 * whether that succeeded.
 */
class BipartitionSearch {

	/**
	 * Result of the last run: true until a conflict is found.
	 */
	boolean bipartite;

	private final NodeMap colors;

	BipartitionSearch(NodeMap colors) {
		this.colors = colors;
	}

	void run(Graph graph) {
		bipartite = true;
		ArrayList stack = new ArrayList();
		// Clearing every colour first keeps a colour from an earlier run from passing for visited.
		for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next())
			colors.set(nodes.node(), null);
		for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
			if (colors.get(nodes.node()) != null)
				continue;
			colors.set(nodes.node(), BipartiteChecker.RED);
			stack.add(nodes.node());
			while (!stack.isEmpty()) {
				Node node = (Node) stack.remove(stack.size() - 1);
				Object other = colors.get(node) == BipartiteChecker.RED ? BipartiteChecker.BLUE : BipartiteChecker.RED;
				for (EdgeCursor edges = node.edges(); edges.ok(); edges.next()) {
					Node next = edges.edge().opposite(node);
					if (colors.get(next) == null) {
						colors.set(next, other);
						stack.add(next);
					} else if (colors.get(next) != other) {
						bipartite = false;
						return;
					}
				}
			}
		}
	}
}
