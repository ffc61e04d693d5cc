/*
 * Maps the six simple wrapper classes to GraphML type names and back, by their shared position in
 * two parallel lists.
 */
package app.graphml.serial;

import java.util.Arrays;
import java.util.List;

/** Binds the simple value classes to their GraphML attr.type names and back. */
class DefaultTypeBinding implements z.v.z.T {
  /**
   * Both lists must keep the same order: index 2 pairs "long" with Long.class.
   */
  private static final List NAMES = Arrays.asList("boolean", "int", "long", "float", "double", "string");
  private static final List TYPES = Arrays.asList(Boolean.class, Integer.class, Long.class, Float.class,
      Double.class, String.class);

  DefaultTypeBinding(final GraphmlSerializers owner) {
  }

  /**
   * A class not listed, such as Byte or Short, gives null, and so does an unknown name in getType.
   */
  public String getTypeName(final Class type) {
    final int i = TYPES.indexOf(type);
    return i < 0 ? null : (String) NAMES.get(i);
  }

  public Class getType(final String typeName) {
    final int i = NAMES.indexOf(typeName);
    return i < 0 ? null : (Class) TYPES.get(i);
  }
}
