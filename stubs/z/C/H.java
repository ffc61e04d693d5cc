// Stand-in for the outside library's edge list z.C.H.
package z.C;

import java.util.ArrayList;

/** List of edges. */
public class H extends ArrayList {
}
