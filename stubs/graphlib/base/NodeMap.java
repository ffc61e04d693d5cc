// Stand-in for the outside graph library's node map.
package graphlib.base;

/** Values stored per node; unset numbers read 0. */
public class NodeMap extends ElementMap {
}
