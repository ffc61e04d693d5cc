// Stand-in for the outside GraphML library: lookup type that gives the children for nested graphs.
package z.v.z.D;

import java.util.List;

public interface p {
  /** The nodes directly inside parent; a null parent gives the top-level nodes. */
  List getChildren(Object parent);
}
