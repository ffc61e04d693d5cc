package app.graphml.serial;

import z.v.z.D.WriteContext;
import z.v.z.D.WriteException;
import z.v.z.D.XmlOutput;

/**
 * Base of the input and output handlers: the name and scope of their GraphML data key. A value is
 * written through the write context's serializers.
 */
abstract class DataKeyHandler {
  final GraphmlSerializers owner;
  private final String name;
  private final String scope;

  DataKeyHandler(final GraphmlSerializers owner, final String name, final String scope) {
    this.owner = owner;
    this.name = name;
    this.scope = scope;
  }

  public String getName() {
    return name;
  }

  public String getScope() {
    return scope;
  }

  /** Values are written as content, without attr.type, unless a handler says otherwise. */
  public Class getValueType() {
    return null;
  }

  public void write(final Object value, final XmlOutput out, final WriteContext context) throws WriteException {
    context.serialize(value, out);
  }
}
