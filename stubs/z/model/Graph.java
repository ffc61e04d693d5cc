// Stand-in for the outside library's model graph: the graph type that GraphML reads and writes.
package z.model;

public class Graph extends graphlib.base.Graph {
}
