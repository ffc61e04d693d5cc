package flow.mincost;

import graphlib.base.Graph;
import graphlib.base.NodeMap;

/**
*	Provides methods to check wether a given graph is bipartite or not. 
*/
public class BipartiteChecker {
	
	/**
	 * An object that can be used as partition identifier. 
	 */
	public static final Object RED = "RED"; 
	
	/**
	 * An object that can be used as partition identifier. 
	 */
	public static final Object BLUE = "BLUE";

	/**
	 * Only static methods; no instances are made.
	 */
	private BipartiteChecker() {
	}

	public static boolean isBipartite(final Graph g) {
		// Temporary coloring map, disposed before returning.
		NodeMap colors = g.createNodeMap();
		boolean result = isBipartite(g, colors);
		g.disposeNodeMap(colors);
		return result;
	}
	
	/**
	 * The caller owns colors and must dispose of it; it is not disposed here.
	 */
	public static boolean isBipartite(final Graph g, final NodeMap colors) {
		BipartitionSearch b = new BipartitionSearch(colors);
		b.run(g);
		return b.bipartite;
	}
}
