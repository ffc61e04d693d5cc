/*
 * Runs TreeVisitor.render on a small stub graph through a LayoutContext whose callbacks append to
 * one list, so each test can check the order of calls and which edges were hidden.
 * ControlFlags.value is static, so resetFlag sets it back to 0 after each test.
 */
package app.layout;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import z.C.F;
import z.C.N;
import z.C.o;

public class TreeVisitorTest {
	private final F graph = new F();
	private final List calls = new ArrayList();
	private final LayoutContext layout = new LayoutContext() {
		public F getGraph() {
			return graph;
		}

		public void addNode(N node) {
			calls.add(node);
		}

		public void complete() {
			calls.add("complete");
		}

		public Object resolve(N node) {
			return "resolved";
		}

		public void apply(Object value) {
			calls.add(value);
		}
	};

	@After
	public void resetFlag() {
		ControlFlags.value = 0;
	}

	@Test
	public void hidesNonTreeEdgesAndAddsEveryNode() {
		N a = graph.createNode(), b = graph.createNode(), c = graph.createNode();
		N d = graph.createNode(), e = graph.createNode();
		o ab = graph.createEdge(a, b), bc = graph.createEdge(b, c);
		o back = graph.createEdge(c, a);
		graph.createEdge(d, e);
		o parallel = graph.createEdge(d, e);
		TreeVisitor visitor = new TreeVisitor();
		visitor.render(layout);
		// The edge from c to a closes the cycle a-b-c, and the second d-e edge repeats the first,
		// so the test expects only these two edges to be hidden and reported, in the order they
		// were created.
		assertEquals(Arrays.asList(back, parallel), visitor.getEntries());
		assertEquals(Arrays.asList(ab), a.edges());
		assertEquals(Arrays.asList(bc), c.edges());
		assertEquals(Arrays.asList(a, b, c, d, e, "complete", "resolved"), calls);
	}

	@Test
	public void nonZeroFlagAddsOnlyFirstNode() {
		N a = graph.createNode();
		graph.createNode();
		ControlFlags.value = 1;
		new TreeVisitor().render(layout);
		assertEquals(Arrays.asList(a), calls);
	}
}
