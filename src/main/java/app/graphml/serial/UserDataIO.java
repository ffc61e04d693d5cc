package app.graphml.serial;

import org.w3c.dom.Node;

import z.util.TypeFactory;
import z.v.z.D.WriteContext;
import z.v.z.D.WriteException;
import z.v.z.D.XmlOutput;
import z.v.z.input.ReadContext;
import z.v.z.input.ReadException;

/** Writes and reads one user data value with its class. */
final class UserDataIO {
  /** Writes a userdata element holding the value; null gives an empty one. */
  static void write(final Object value, final WriteContext ctx, final XmlOutput out, final TypeFactory types)
      throws WriteException {
    out.writeStartElement("userdata", AbstractNodeSerializer.NAMESPACE);
    writeValue(value, ctx, out, types);
    out.writeEndElement();
  }

  /** Writes the value's class attribute and the value into the open element; nothing for null. */
  static void writeValue(final Object value, final WriteContext ctx, final XmlOutput out, final TypeFactory types)
      throws WriteException {
    if (value != null) {
      out.writeAttribute("class", types.getTypeName(value.getClass()));
      ctx.serialize(value, out);
    }
  }

  /** Reads the value of an element written by write or writeValue; null without a class attribute. */
  static Object read(final Node userdata, final ReadContext ctx, final TypeFactory types) throws ReadException {
    final Node name = userdata.getAttributes().getNamedItem("class");
    if (name == null) {
      return null;
    }
    final Class type;
    try {
      type = types.getType(name.getNodeValue());
    } catch (final ClassNotFoundException e) {
      throw new ReadException("Unknown user data class " + name.getNodeValue(), e);
    }
    return ctx.deserialize(type, userdata);
  }
}
