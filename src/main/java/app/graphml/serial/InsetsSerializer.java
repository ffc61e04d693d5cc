/*
 * Stores Insets as top, left, bottom and right, the order the Insets constructor takes them.
 */
package app.graphml.serial;

import java.awt.Insets;

/** Writes and reads Insets as "top left bottom right". */
public class InsetsSerializer extends TextSerializer {
  public InsetsSerializer() {
    super(Insets.class);
  }

  String write(final Object value) {
    final Insets i = (Insets) value;
    return join(i.top, i.left, i.bottom, i.right);
  }

  Object read(final String text, final Class expected) {
    final double[] n = numbers(text);
    // The numbers come back as doubles and are cast, so 2.9 would become 2.
    return new Insets((int) n[0], (int) n[1], (int) n[2], (int) n[3]);
  }
}
