// Stand-in for the outside GraphML library: the values of one GraphML data key.
package z.v.z.D;

public interface OutputHandler {
  /** The key's attr.name. */
  String getName();

  /** "node" or "edge": the elements this key is written for. */
  String getScope();

  /** The class of simple values (written with attr.type through the z.v.z.T lookup), or null. */
  Class getValueType();

  /** The value to write for the node or edge, or null for none. */
  Object getValue(Object element, WriteContext context) throws WriteException;

  /** Writes a value that getValue gave into the open data element. */
  void write(Object value, XmlOutput out, WriteContext context) throws WriteException;
}
