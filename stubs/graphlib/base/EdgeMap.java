// Stand-in for the outside graph library's edge map.
package graphlib.base;

/** Values stored per edge; unset numbers read 0. */
public class EdgeMap extends ElementMap {
}
