// Stand-in for the outside library's logger: warnings go to standard error.
package z.util;

public final class Log {
  private Log() {
  }

  public static void warn(final String message) {
    System.err.println("WARNING: " + message);
  }
}
