package app.graphml.serial;

import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Node;

import layout.config.Port;
import z.v.z.D.WriteContext;
import z.v.z.D.WriteException;
import z.v.z.D.XmlOutput;
import z.v.z.input.ReadContext;
import z.v.z.input.ReadException;

/**
 * Writes and reads one data element of a port each, in port order, for the data key a subclass
 * names.
 */
public abstract class AbstractPortDataSerializer {

  public abstract String getDataKey();

  public abstract void readUserData(Port p, Node node, ReadContext implementation) throws ReadException;

  protected abstract z.util.TypeFactory getTypeFactory();

  public void write(final List ports, final XmlOutput out, final WriteContext context) throws WriteException {
    for (final Iterator it = ports.iterator(); it.hasNext();) {
      UserDataIO.write(((Port) it.next()).getUserData(), context, out, getTypeFactory());
    }
  }

  /** Reads the elements into the ports of the node that the PortProvider lookup gives; extra elements are skipped. */
  public void read(final Object node, final Node data, final ReadContext context) throws ReadException {
    final List elements = ReadContext.elements(data, null);
    for (int i = 0; i < elements.size(); i++) {
      final Port port = ((PortProvider) context.lookup(PortProvider.class)).getPort(node, i, context);
      if (port != null) {
        readUserData(port, (Node) elements.get(i), context);
      }
    }
  }
}
