package flow.mincost;

import graphlib.base.DataProvider;
import graphlib.base.Graph;
import graphlib.base.NodeLabeler;
import graphlib.base.NodeMap;
import graphlib.util.StopWatch;

/**
 * Public start of the grouping: runs a MinCostFlowSolver on a graph and its edge weights and hands out its results.
 */
public class MinCostFlowSupplier {

	private final Graph graph;
	private final MinCostFlowSolver solver;
	private StopWatch timer;
	private long maxTime = Long.MAX_VALUE;

	public MinCostFlowSupplier(Graph graph, DataProvider weights) {
		this.graph = graph;
		solver = new MinCostFlowSolver(this, graph, weights, null);
	}

	/**
	 * Sets the time limit in ms (default: none); the optimizing ends after the first node past it.
	 */
	public void setMaxTime(long maxTime) {
		this.maxTime = maxTime;
	}

	public void optimize() {
		MinCostFlowSolver.optimize(solver);
	}

	/**
	 * Stores each node's group as a label 0.. in labels.
	 * @return The number of labels.
	 */
	public int assignLabels(NodeMap labels) {
		return MinCostFlowSolver.assignLabels(solver, labels);
	}

	/**
	 * Hands each node its NodeLabel; the parents of the labels form the group hierarchy.
	 */
	public void labelNodes(NodeLabeler labeler) {
		MinCostFlowSolver.labelNodes(solver, graph, labeler);
	}

	public double getObjective() {
		return MinCostFlowSolver.getObjective(solver);
	}

	static void setTimer(MinCostFlowSupplier owner, StopWatch timer) {
		owner.timer = timer;
	}

	static StopWatch getTimer(MinCostFlowSupplier owner) {
		return owner.timer;
	}

	static long getMaxTime(MinCostFlowSupplier owner) {
		return owner.maxTime;
	}
}
