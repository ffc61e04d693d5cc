// Stand-in for the outside GraphML library: the state of one read.
package z.v.z.input;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ReadContext extends z.v.z.Context {
  /** The document's key elements by id. */
  private final Map keys = new HashMap();

  public ReadContext(final z.model.Graph graph, final ReadConfiguration configuration, final List handlerSerializers,
      final Element root) {
    super(graph, configuration, handlerSerializers);
    for (final Iterator it = elements(root, "key").iterator(); it.hasNext();) {
      final Element key = (Element) it.next();
      keys.put(key.getAttribute("id"), key);
    }
  }

  /** Reads a value of the given type through the first serializer that handles the content. */
  public Object deserialize(final Class type, final Node content) throws ReadException {
    for (final Iterator it = serializers.iterator(); it.hasNext();) {
      final ReadBinding binding = new ReadBinding(content, this, type);
      ((InputSerializer) it.next()).deserialize(binding);
      if (binding.done) {
        return binding.result;
      }
    }
    throw new ReadException("No serializer for " + type.getName(), null);
  }

  /** Offers each data element of a node or edge element to the handlers of its key. */
  public void readData(final Object owner, final Element element) throws ReadException {
    for (final Iterator it = elements(element, "data").iterator(); it.hasNext();) {
      final Element data = (Element) it.next();
      final Element key = (Element) keys.get(data.getAttribute("key"));
      if (key == null) {
        continue;
      }
      final String typeName = key.getAttribute("attr.type");
      for (final Iterator hs = getHandlers().iterator(); hs.hasNext();) {
        final InputHandler handler = (InputHandler) hs.next();
        if (handler.getName().equals(key.getAttribute("attr.name"))) {
          final Object value = typeName.length() == 0 ? data
              : deserialize(((z.v.z.T) lookup(z.v.z.T.class)).getType(typeName), data);
          handler.read(owner, value, this);
        }
      }
    }
  }

  /** The child elements of parent with the given local name, or all of them for null. */
  public static List elements(final Node parent, final String name) {
    final List result = new ArrayList();
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child.getNodeType() == Node.ELEMENT_NODE && (name == null || name.equals(child.getLocalName()))) {
        result.add(child);
      }
    }
    return result;
  }
}
