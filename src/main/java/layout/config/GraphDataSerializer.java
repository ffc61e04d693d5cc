/*
 * Plugs byte[] values into the value-serializer base: serialize writes the whole array as a single
 * text node, and read decodes the element's text content back into a new array.
 */
package layout.config;

import org.w3c.dom.Node;

import z.v.z.BinaryText;
import z.v.z.D.WriteContext;
import z.v.z.D.XmlOutput;
import z.v.z.input.ReadContext;

/** Writes and reads byte arrays as Base64 text. */
public class GraphDataSerializer extends ValueSerializer {
  public GraphDataSerializer() {
    // Passing byte[].class makes canSerialize and deserialize accept byte arrays only.
    super(byte[].class);
  }

  public void serialize(final Object value, final XmlOutput out, final WriteContext context) {
    out.writeText(BinaryText.encode((byte[]) value));
  }

  Object read(final Node content, final ReadContext context) {
    return BinaryText.decode(content.getTextContent());
  }
}
