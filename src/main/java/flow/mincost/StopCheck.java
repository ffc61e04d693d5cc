package flow.mincost;

import graphlib.base.Graph;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The stop request for one graph, looked at by the grouping running on it.
 */
public class StopCheck {

	private static final Map checks = new WeakHashMap();

	private volatile boolean stopRequested;

	private StopCheck() {
	}

	/**
	 * Asks the grouping running on the graph to stop; it ends after the current node.
	 */
	public static void requestStop(Graph graph) {
		forGraph(graph).stopRequested = true;
	}

	static synchronized StopCheck forGraph(Graph graph) {
		StopCheck check = (StopCheck) checks.get(graph);
		if (check == null) {
			check = new StopCheck();
			checks.put(graph, check);
		}
		return check;
	}

	boolean isStopRequested() {
		return stopRequested;
	}
}
