// Stand-in for the outside GraphML library: lookup type binding value classes to GraphML attr.type names.
package z.v.z;

public interface T {
  /** The attr.type for the class, or null when it has none. */
  String getTypeName(Class type);

  /** The class for the attr.type, or null when unknown. */
  Class getType(String typeName);
}
