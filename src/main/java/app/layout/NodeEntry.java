/*
 * Pairs a node with its start and end indices and its depth.
 */
package app.layout;

import z.C.N;

class NodeEntry {
	int startIndex;
	N node;
	int endIndex;
	int depth;

	/**
	 * Depth comes before endIndex here, unlike the field order.
	 */
	NodeEntry(int startIndex, N node,
			int depth, int endIndex) {
		this.startIndex = startIndex;
		this.node = node;
		this.depth = depth;
		this.endIndex = endIndex;
	}
}
