package flow.mincost;

import static org.junit.Assert.*;

import graphlib.base.EdgeMap;
import graphlib.base.Graph;
import graphlib.base.Node;
import graphlib.base.NodeLabeler;
import graphlib.base.NodeMap;
import java.util.HashMap;
import org.junit.Test;

public class MinCostFlowSupplierTest {

	private final Graph g = new Graph();
	private final EdgeMap w = g.createEdgeMap();
	private Node[] n;
	private final NodeMap labels = g.createNodeMap();
	private final HashMap tree = new HashMap();

	private void edge(int a, int b, double weight) {
		w.setDouble(g.createEdge(n[a], n[b]), weight);
	}

	/** Nodes 0-3 and 4-7 all joined within, edge 3-4 of weight 0.1 between. */
	private void twoCliques() {
		nodes(8);
		for (int i = 0; i < 4; i++)
			for (int j = i + 1; j < 4; j++) {
				edge(i, j, 1);
				edge(i + 4, j + 4, 1);
			}
		edge(3, 4, 0.1);
	}

	private void nodes(int count) {
		n = new Node[count];
		for (int i = 0; i < count; i++)
			n[i] = g.createNode();
	}

	private MinCostFlowSupplier run(long maxTime) {
		MinCostFlowSupplier s = new MinCostFlowSupplier(g, w);
		s.setMaxTime(maxTime);
		s.optimize();
		s.labelNodes(new NodeLabeler() {
			public void assign(Node node, Object label) {
				tree.put(node, label);
			}
		});
		return s;
	}

	/** The label of the node's group, levels up from its own label. */
	private NodeLabel up(int node, int levels) {
		NodeLabel label = (NodeLabel) tree.get(n[node]);
		for (int i = 0; i < levels; i++)
			label = label.getParent();
		return label;
	}

	/** Asserts that consecutive runs of size nodes share a label and the runs differ. */
	private void assertGroups(int count, int size, MinCostFlowSupplier s) {
		assertEquals(count, s.assignLabels(labels));
		for (int i = 0; i < n.length; i++)
			assertEquals(i / size, labels.getInt(n[i]));
	}

	@Test
	public void twoDenseGroupsBecomeTwoLabels() {
		twoCliques();
		MinCostFlowSupplier s = run(Long.MAX_VALUE);
		assertGroups(2, 4, s);
		assertEquals(2 * (6 / 12.1 - 0.25), s.getObjective(), 1e-9);
		// A level per stage: the third holds the two groups, the fourth a common root.
		assertSame(up(0, 3), up(3, 3));
		assertNotSame(up(3, 3), up(4, 3));
		assertSame(up(0, 4), up(7, 4));
		assertNull(up(0, 5));
	}

	@Test
	public void timeLimitAndStopRequestEndEarlyWithOneLabelPerNode() {
		twoCliques();
		MinCostFlowSupplier s = run(-1);
		assertGroups(8, 1, s);
		// Node 0 joins node 1, the next round stops after node 0 stays there: group {0, 1} keeps
		// its inner weight 1.
		double single = 4 * Math.pow(3 / 24.2, 2) + 2 * Math.pow(3.1 / 24.2, 2);
		assertEquals(1 / 12.1 - Math.pow(6 / 24.2, 2) - single, s.getObjective(), 1e-9);
		StopCheck.requestStop(g);
		assertGroups(8, 1, run(Long.MAX_VALUE));
		assertNull(up(7, 2));
	}

	@Test
	public void selfLoopCountsHalf() {
		twoCliques();
		edge(0, 0, 2);
		MinCostFlowSupplier s = run(Long.MAX_VALUE);
		assertGroups(2, 4, s);
		double expected = 7 / 13.1 - Math.pow(14.1 / 26.2, 2) + 6 / 13.1 - Math.pow(12.1 / 26.2, 2);
		assertEquals(expected, s.getObjective(), 1e-9);
	}

	@Test
	public void weightsAreSummedAcrossStages() {
		// A cycle of 16 ends in four runs of four, 13 to 0 the first, after eight stages.
		nodes(16);
		for (int i = 0; i < 16; i++)
			edge(i, (i + 1) % 16, 1);
		MinCostFlowSupplier s = run(Long.MAX_VALUE);
		assertEquals(4, s.assignLabels(labels));
		for (int i = 0; i < 16; i++)
			assertEquals((i + 3) % 16 / 4, labels.getInt(n[i]));
		assertEquals(0.5, s.getObjective(), 1e-9);
		assertSame(up(13, 8), up(0, 8));
		assertNotSame(up(0, 8), up(1, 8));
		assertSame(up(0, 9), up(8, 9));
		assertNull(up(0, 10));
	}

	@Test
	public void nodeLeavesItsGroupForAGreaterGain() {
		// Nodes 0 and 1 join node 2, which then gains more with node 3 than by staying.
		nodes(4);
		edge(0, 1, 1);
		edge(0, 2, 2);
		edge(2, 3, 2);
		MinCostFlowSupplier s = run(Long.MAX_VALUE);
		assertEquals(2, s.assignLabels(labels));
		assertEquals(labels.getInt(n[0]), labels.getInt(n[1]));
		assertEquals(labels.getInt(n[2]), labels.getInt(n[3]));
		assertEquals(0.2 - 0.16 + 0.4 - 0.36, s.getObjective(), 1e-9);
	}

	@Test
	public void emptyGraphHasNoLabels() {
		n = new Node[0];
		MinCostFlowSupplier s = run(Long.MAX_VALUE);
		assertGroups(0, 1, s);
		assertEquals(0, s.getObjective(), 0);
		assertTrue(tree.isEmpty());
	}
}
