// Stand-in for the outside graph library's graph: directed edges, nodes and edges indexed in creation order.
package graphlib.base;

import java.util.ArrayList;

/** A directed graph; nodes and edges are indexed 0.. in creation order. */
public class Graph {

	private final ArrayList nodes = new ArrayList();
	private final ArrayList edges = new ArrayList();

	public Node createNode() {
		Node node = new Node(nodes.size());
		nodes.add(node);
		return node;
	}

	public Edge createEdge(Node source, Node target) {
		Edge edge = new Edge(edges.size(), source, target);
		edges.add(edge);
		source.out.add(edge);
		target.in.add(edge);
		return edge;
	}

	public NodeCursor nodes() {
		return new NodeCursor(nodes);
	}

	public EdgeCursor edges() {
		return new EdgeCursor(edges);
	}

	public int nodeCount() {
		return nodes.size();
	}

	public int edgeCount() {
		return edges.size();
	}

	public NodeMap createNodeMap() {
		return new NodeMap();
	}

	/** Nothing to free: a map is a plain object the collector takes. */
	public void disposeNodeMap(NodeMap map) {
	}

	public EdgeMap createEdgeMap() {
		return new EdgeMap();
	}
}
