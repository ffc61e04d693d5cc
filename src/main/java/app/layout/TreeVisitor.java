package app.layout;

import z.C.F;
import z.C.H;
import z.C.K;
import z.C.N;
import z.C.o;
import flow.mincost.D3;

class TreeVisitor extends D3 implements LayoutVisitor {
	private H entries = new H();
	private F current = null;

	public void render(LayoutContext layout) {
		// Read once; if nonzero, only the first node is added, and complete and apply are skipped.
		final int flag = ControlFlags.value;
		current = layout.getGraph();
		D(current);
		K v = current.D_21();
		for (v.P(); v.D_5();) {
			layout.addNode(v.D_6());
			v.q();
			if (flag != 0)
				return;
			if (flag != 0)
				break;
		}
		layout.complete();
		layout.apply(layout.resolve(v
				.D_6()));
	}

	public H getEntries() {
		return entries;
	}

	protected void D(o c, N node,
			boolean condition) {
		// Records c only when condition is false.
		if (!condition) {
			entries.add(c);
			node
					.D_5().G(c);
		}
	}
}
