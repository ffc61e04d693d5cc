package app.graphml.serial;

/**
 * Reads the nodes of nested graphs too, all into the one graph.
 */
class FlatContentSerializer extends z.v.z.input.ContentSerializer {
  protected boolean readsNested() {
    return true;
  }
}
