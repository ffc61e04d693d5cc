package app.layout;

import z.C.F;
import z.C.N;

/**
 * The layout a visitor renders into: its graph, the nodes added, and the final result.
 */
public interface LayoutContext {
	public F getGraph();

	public void addNode(N node);

	public void complete();

	public Object resolve(N node);

	public void apply(Object value);
}
