package layout.config;

import org.w3c.dom.Node;

import z.v.z.D.OutputSerializer;
import z.v.z.D.WriteContext;
import z.v.z.D.WriteException;
import z.v.z.D.XmlOutput;
import z.v.z.input.InputSerializer;
import z.v.z.input.ReadBinding;
import z.v.z.input.ReadContext;
import z.v.z.input.ReadException;

/** Base of the serializers for one value type (or its subclasses), with items written with their class. */
abstract class ValueSerializer implements InputSerializer, OutputSerializer {
  private final Class type;

  ValueSerializer(final Class type) {
    this.type = type;
  }

  /** The value held by the content. */
  abstract Object read(Node content, ReadContext context) throws ReadException;

  public boolean canSerialize(final Object value) {
    return type.isInstance(value);
  }

  public void deserialize(final ReadBinding binding) throws ReadException {
    if (binding.getType() != null && type.isAssignableFrom(binding.getType())) {
      binding.setResult(read(binding.getContent(), binding.getContext()));
    }
  }

  /** Writes an element holding the value with its class; for null, an empty one. */
  static void writeItem(final String name, final Object value, final XmlOutput out, final WriteContext context)
      throws WriteException {
    out.writeStartElement(name, null);
    if (value != null) {
      out.writeAttribute("class", value.getClass().getName());
      context.serialize(value, out);
    }
    out.writeEndElement();
  }

  /** Reads an element written by writeItem. */
  static Object readItem(final Node item, final ReadContext context) throws ReadException {
    final Node name = item.getAttributes().getNamedItem("class");
    if (name == null) {
      return null;
    }
    try {
      return context.deserialize(Class.forName(name.getNodeValue()), item);
    } catch (final ClassNotFoundException e) {
      throw new ReadException("Unknown class " + name.getNodeValue(), e);
    }
  }
}
