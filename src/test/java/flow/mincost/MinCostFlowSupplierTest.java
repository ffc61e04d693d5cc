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
		assertSame(up(0, 1), up(3, 1));
		assertNotSame(up(3, 1), up(4, 1));
		assertSame(up(0, 2), up(7, 2));
		assertNull(up(0, 3));
	}

	@Test
	public void timeLimitAndStopRequestEndEarlyWithOneLabelPerNode() {
		twoCliques();
		assertGroups(8, 1, run(-1));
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
		// A cycle of 16: pairs in the first stage, runs of four in the second.
		nodes(16);
		for (int i = 0; i < 16; i++)
			edge(i, (i + 1) % 16, 1);
		MinCostFlowSupplier s = run(Long.MAX_VALUE);
		assertGroups(4, 4, s);
		assertEquals(0.5, s.getObjective(), 1e-9);
		assertSame(up(0, 1), up(1, 1));
		assertNotSame(up(1, 1), up(2, 1));
		assertSame(up(0, 2), up(3, 2));
		assertNull(up(0, 4));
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
