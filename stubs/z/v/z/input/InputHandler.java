// Stand-in for the outside GraphML library: reads the data of one GraphML data key.
package z.v.z.input;

public interface InputHandler {
  /** The attr.name of the key this handler reads. */
  String getName();

  /**
   * Reads one data element of a node or edge. value is the typed value when the key has an
   * attr.type, else the data element itself.
   */
  void read(Object element, Object value, ReadContext context) throws ReadException;
}
