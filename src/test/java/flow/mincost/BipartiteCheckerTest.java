/*
 * Checks BipartiteChecker.isBipartite on stub graphs. The tests expect edge direction to be
 * ignored, and expect false for an odd cycle or a self loop in any component.
 */
package flow.mincost;

import static org.junit.Assert.*;

import graphlib.base.Graph;
import graphlib.base.Node;
import graphlib.base.NodeMap;
import org.junit.Test;

public class BipartiteCheckerTest {

	private final Graph g = new Graph();

	private Node[] nodes(int count) {
		Node[] n = new Node[count];
		for (int i = 0; i < count; i++)
			n[i] = g.createNode();
		return n;
	}

	@Test
	public void evenCycleIsColouredAlternatelyWhateverTheDirection() {
		Node[] n = nodes(4);
		g.createEdge(n[1], n[0]);
		g.createEdge(n[1], n[2]);
		g.createEdge(n[2], n[3]);
		g.createEdge(n[0], n[3]);
		NodeMap colors = g.createNodeMap();
		// n[0] starts as BLUE, yet the test expects it to be RED afterwards, so what the map held
		// before the call does not steer the colouring.
		colors.set(n[0], BipartiteChecker.BLUE);
		assertTrue(BipartiteChecker.isBipartite(g, colors));
		for (int i = 0; i < 4; i++) {
			assertSame(i % 2 == 0 ? BipartiteChecker.RED : BipartiteChecker.BLUE, colors.get(n[i]));
		}
		// Adding 2-0 forms the triangle 0-1-2, an odd cycle, so the second call must return false
		// even though the colours from the first call are still in the map.
		g.createEdge(n[2], n[0]);
		assertFalse("colours of an earlier call are not reused", BipartiteChecker.isBipartite(g, colors));
	}

	@Test
	public void oddCycleOrSelfLoopInAnyComponentIsNotBipartite() {
		Node[] n = nodes(5);
		g.createEdge(n[0], n[1]);
		g.createEdge(n[2], n[3]);
		g.createEdge(n[4], n[3]);
		g.createEdge(n[2], n[4]);
		assertFalse(BipartiteChecker.isBipartite(g));
		Graph loop = new Graph();
		Node node = loop.createNode();
		loop.createEdge(node, node);
		assertFalse(BipartiteChecker.isBipartite(loop));
	}
}
