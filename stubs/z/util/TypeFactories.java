// Stand-in for the outside library's type factories: the default one names classes by their Java names.
package z.util;

public final class TypeFactories {
  private static final TypeFactory DEFAULT = new TypeFactory() {
    public String getTypeName(final Class type) {
      return type.getName();
    }

    public Class getType(final String name) throws ClassNotFoundException {
      return Class.forName(name);
    }
  };

  private TypeFactories() {
  }

  public static TypeFactory getDefault() {
    return DEFAULT;
  }
}
