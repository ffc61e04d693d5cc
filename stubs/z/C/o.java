// Stand-in for the outside library's edge z.C.o: its two ends.
package z.C;

/** Edge of an F graph. */
public class o {
	final N source;
	final N target;

	o(N source, N target) {
		this.source = source;
		this.target = target;
	}

	/** The end that is not the given one. */
	public N opposite(N node) {
		return node == source ? target : source;
	}
}
