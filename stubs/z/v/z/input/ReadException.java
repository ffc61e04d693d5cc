// Stand-in for the outside GraphML library: a read failed.
package z.v.z.input;

public class ReadException extends java.io.IOException {
  public ReadException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
