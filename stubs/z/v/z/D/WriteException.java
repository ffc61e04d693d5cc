// Stand-in for the outside GraphML library: a write failed.
package z.v.z.D;

public class WriteException extends java.io.IOException {
  public WriteException(final String message) {
    super(message);
  }
}
