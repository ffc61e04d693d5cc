package app.graphml.serial;

import graphlib.base.EdgeCursor;
import graphlib.base.NodeCursor;
import layout.config.GraphElement;
import layout.config.LayoutGraph;
import z.v.z.input.ReadContext;
import z.v.z.input.ReadException;

/**
 * Post-processing at the end of a read: refreshes the realizer of every node and edge of a
 * LayoutGraph. A failure is logged while IGNORE_POSTPROCESSOR_ERRORS is on, else the read fails.
 */
class ReadListener implements z.v.z.input.InputListener {
  private final GraphmlSerializers owner;

  ReadListener(final GraphmlSerializers owner) {
    this.owner = owner;
  }

  public void document(final boolean start, final ReadContext context) throws ReadException {
    if (start || !(context.getGraph() instanceof LayoutGraph)) {
      return;
    }
    final LayoutGraph graph = (LayoutGraph) context.getGraph();
    for (final NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
      refresh(graph.getRealizer(nc.node()), context);
    }
    for (final EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
      refresh(graph.getRealizer(ec.edge()), context);
    }
  }

  private void refresh(final GraphElement realizer, final ReadContext context) throws ReadException {
    try {
      if (realizer != null) {
        realizer.refresh();
      }
    } catch (final RuntimeException e) {
      if (!ContextProperties.isEnabled(context,
          "y.io.graphml.graph2d.PostprocessorInputHandler.IGNORE_POSTPROCESSOR_ERRORS")) {
        throw new ReadException("Post-processing failed: " + e.getMessage(), e);
      }
      z.util.Log.warn("Post-processing failed, ignoring: " + e.getMessage());
    }
  }
}
