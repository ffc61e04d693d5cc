// Stand-in for the outside GraphML library: reads the nodes and edges of a graph element; by default the top-level ones only.
package z.v.z.input;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

import graphlib.base.Node;

public class ContentSerializer {
  public void read(final Element graph, final ReadContext context) throws ReadException {
    final Map ids = new HashMap();
    final List edges = new ArrayList();
    readGraph(graph, null, ids, edges, context);
    // Edges are created once every node is known; an edge with an unknown end is left out.
    for (final Iterator it = edges.iterator(); it.hasNext();) {
      final Element edge = (Element) it.next();
      final Node source = (Node) ids.get(edge.getAttribute("source"));
      final Node target = (Node) ids.get(edge.getAttribute("target"));
      if (source != null && target != null) {
        context.readData(context.getGraph().createEdge(source, target), edge);
      }
    }
  }

  /** Creates the nodes of a graph element inside parent (null at top level) and collects its edges. */
  protected void readGraph(final Element graph, final Node parent, final Map ids, final List edges,
      final ReadContext context) throws ReadException {
    for (final Iterator it = ReadContext.elements(graph, null).iterator(); it.hasNext();) {
      final Element element = (Element) it.next();
      if ("node".equals(element.getLocalName())) {
        final Node node = context.getGraph().createNode();
        ids.put(element.getAttribute("id"), node);
        setParent(node, parent, context);
        context.readData(node, element);
        if (readsNested()) {
          for (final Iterator gs = ReadContext.elements(element, "graph").iterator(); gs.hasNext();) {
            readGraph((Element) gs.next(), node, ids, edges, context);
          }
        }
      } else if ("edge".equals(element.getLocalName())) {
        edges.add(element);
      }
    }
  }

  /** Whether graphs nested in nodes are read; by default they are not. */
  protected boolean readsNested() {
    return false;
  }

  /** Records the parent of a node read inside a nested graph; by default nothing is recorded. */
  protected void setParent(final Node node, final Node parent, final ReadContext context) {
  }
}
