// Stand-in for the outside graph library's node labeler.
package graphlib.base;

/** Receives a label for each node; handed in by the caller. */
public interface NodeLabeler {

	void assign(Node node, Object label);
}
