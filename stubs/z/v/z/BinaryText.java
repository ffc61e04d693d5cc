// Stand-in for the outside GraphML library: binary data as Base64 text.
package z.v.z;

import java.util.Base64;

public final class BinaryText {
  private BinaryText() {
  }

  public static byte[] decode(final String text) {
    return Base64.getMimeDecoder().decode(text);
  }

  public static String encode(final byte[] data) {
    return Base64.getEncoder().encodeToString(data);
  }
}
