// Stand-in for the outside library's marker interface z.C.V.
package z.C;

/** Marker interface. */
public interface V {
}
