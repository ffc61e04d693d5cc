/*
 * Reads the data stored under the "portuserdata" key with UserDataIO and the default type factory,
 * and sets it on the port only when not null.
 */
package app.graphml.serial;

import org.w3c.dom.Node;

import layout.config.Port;

/**
 * Serializer to read the user data of a {@link Port}.
 */
public class PortUserDataSerializer extends AbstractPortDataSerializer {
  public PortUserDataSerializer() {
    // empty
  }
  

  public String getDataKey() {
    return "portuserdata";
  }
  
  
  public void readUserData(final Port p, final Node node, final z.v.z.input.ReadContext context)
  throws z.v.z.input.ReadException {
    Object data = UserDataIO.read(node, context, getTypeFactory());
    // A null result keeps whatever user data the port already had.
    if (data != null) {
      p.setUserData(data);
    }
  }

  protected z.util.TypeFactory getTypeFactory() {
    return z.util.TypeFactories.getDefault();
  }
  
}
