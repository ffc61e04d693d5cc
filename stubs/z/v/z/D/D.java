// Stand-in for the outside GraphML library: lookup type that gives the ids of written nodes and edges.
package z.v.z.D;

public interface D {
  String getId(Object element);
}
