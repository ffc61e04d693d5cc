// Stand-in for the outside library's type factory: user data classes and their names.
package z.util;

public interface TypeFactory {
  String getTypeName(Class type);

  Class getType(String name) throws ClassNotFoundException;
}
