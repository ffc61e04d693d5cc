// Stand-in for the outside library's nesting manager: parents, children and group flags of a graph's nodes.
package z.q.nesting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import graphlib.base.Graph;
import graphlib.base.Node;
import graphlib.base.NodeCursor;

public class NestingManager {
  private static final Map INSTANCES = new WeakHashMap();

  private final Graph graph;
  private final Map parents = new HashMap();
  private final Set groups = new HashSet();

  private NestingManager(final Graph graph) {
    this.graph = graph;
  }

  /** The manager of the graph, created on first call. */
  public static NestingManager create(final Graph graph) {
    NestingManager manager = getInstance(graph);
    if (manager == null) {
      INSTANCES.put(graph, manager = new NestingManager(graph));
    }
    return manager;
  }

  /** The manager created for the graph, or null. */
  public static NestingManager getInstance(final Graph graph) {
    return (NestingManager) INSTANCES.get(graph);
  }

  public Node getParent(final Node node) {
    return (Node) parents.get(node);
  }

  public void setParent(final Node node, final Node parent) {
    parents.put(node, parent);
  }

  /** The nodes directly inside parent, in node order; a null parent gives the top-level nodes. */
  public List getChildren(final Node parent) {
    final List children = new ArrayList();
    for (final NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
      if (getParent(nc.node()) == parent) {
        children.add(nc.node());
      }
    }
    return children;
  }

  /** A node is a group when it was marked one or has children. */
  public boolean isGroupNode(final Node node) {
    return groups.contains(node) || !getChildren(node).isEmpty();
  }

  public void setGroupNode(final Node node, final boolean group) {
    if (group) {
      groups.add(node);
    } else {
      groups.remove(node);
    }
  }
}
