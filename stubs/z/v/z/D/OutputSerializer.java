// Stand-in for the outside GraphML library: writes values of the types it accepts.
package z.v.z.D;

public interface OutputSerializer {
  /** Whether this serializer writes the given value. */
  boolean canSerialize(Object value);

  /** Writes the value into the currently open element (attributes, text or child elements). */
  void serialize(Object value, XmlOutput out, WriteContext context) throws WriteException;
}
