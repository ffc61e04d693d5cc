// Stand-in for the outside GraphML library: told when a read document starts and ends.
package z.v.z.input;

public interface InputListener {
  /** start: nothing is read yet; else all content is read. */
  void document(boolean start, ReadContext context) throws ReadException;
}
