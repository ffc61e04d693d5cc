// Stand-in for the outside GraphML library: told when a written document starts and ends.
package z.v.z.D;

public interface OutputListener {
  /** start: the root element is open; else all content is written. */
  void document(boolean start, XmlOutput out, WriteContext context) throws WriteException;
}
