// Stand-in for the outside graph library's node list.
package graphlib.base;

import java.util.ArrayList;

/** A list of nodes. */
public class NodeList extends ArrayList {

	public NodeCursor nodes() {
		return new NodeCursor(this);
	}
}
