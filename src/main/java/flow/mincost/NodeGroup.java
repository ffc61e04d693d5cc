package flow.mincost;

import graphlib.base.Node;
import graphlib.base.NodeList;

/**
 * A group of nodes of one stage with its weights: add and remove change only its current nodes; its
 * original nodes (those of the first graph) are filled by the solver.
 */
class NodeGroup {

	private final NodeList nodes = new NodeList();
	private final NodeList originalNodes = new NodeList();
	private double innerWeight;
	private double totalWeight;
	private double linkWeight;
	private boolean marked;

	NodeGroup(AccessTag tag) {
	}

	void add(Node node) {
		nodes.add(node);
	}

	void remove(Node node) {
		nodes.remove(node);
	}

	static NodeList getNodes(NodeGroup g) {
		return g.nodes;
	}

	static NodeList getOriginalNodes(NodeGroup g) {
		return g.originalNodes;
	}

	static double getInnerWeight(NodeGroup g) {
		return g.innerWeight;
	}

	static void setInnerWeight(NodeGroup g, double w) {
		g.innerWeight = w;
	}

	static void addInnerWeight(NodeGroup g, double w) {
		g.innerWeight += w;
	}

	static double getTotalWeight(NodeGroup g) {
		return g.totalWeight;
	}

	static void setTotalWeight(NodeGroup g, double w) {
		g.totalWeight = w;
	}

	static void addTotalWeight(NodeGroup g, double w) {
		g.totalWeight += w;
	}

	static double getLinkWeight(NodeGroup g) {
		return g.linkWeight;
	}

	static void setLinkWeight(NodeGroup g, double w) {
		g.linkWeight = w;
	}

	static void addLinkWeight(NodeGroup g, double w) {
		g.linkWeight += w;
	}

	static boolean isMarked(NodeGroup g) {
		return g.marked;
	}

	static void setMarked(NodeGroup g, boolean marked) {
		g.marked = marked;
	}
}
