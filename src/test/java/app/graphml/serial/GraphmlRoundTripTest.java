/*
 * Writes graphs to GraphML text and reads them back, checking that realizers, configurations, user
 * data, style properties, every registered value type, serializer order, unknown realizers and
 * nesting survive the trip. The static write and read helpers convert through UTF-8 bytes in
 * memory and are shared with GraphmlInputTest. Most tests build a LayoutGraph, write it with a
 * fresh GraphmlSerializers, read the text into a new graph, and compare the realizers of the first
 * node or first edge.
 */
package app.graphml.serial;

import static org.junit.Assert.*;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.border.LineBorder;

import org.junit.Test;

import graphlib.base.Node;
import layout.config.ClassCache;
import layout.config.GraphElement;
import layout.config.LayoutGraph;
import layout.config.GenericNodeRealizer;
import z.q.nesting.NestingManager;

public class GraphmlRoundTripTest {

  static String write(final GraphmlSerializers io, final z.model.Graph graph) throws IOException {
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    io.write(graph, out);
    // read encodes with UTF-8 as well, so the returned text can be fed back as it is.
    return out.toString("UTF-8");
  }

  static void read(final GraphmlSerializers io, final z.model.Graph graph, final String text) throws IOException {
    io.read(graph, new ByteArrayInputStream(text.getBytes("UTF-8")));
  }

  @Test
  public void realizersComeBackWithTheirConfigurationAndData() throws IOException {
    // The processor sets width to 30, but the copy is expected to hold 2.5, so the value read from
    // the file must win over the processed one.
    final Map processed = GenericNodeRealizer.getConfigs().createMap();
    processed.put(layout.config.ElementProcessor.class, new layout.config.ElementProcessor() {
      public void process(final GraphElement element, final layout.config.LayoutContext layout) {
        ((GenericNodeRealizer) element).setStyleProperty("width", Double.valueOf(30));
      }
    });
    GenericNodeRealizer.getConfigs().addConfig("rt-node", processed);
    // rt-edge reuses the handlers from defaultHandlers, so only its name sets it apart from the
    // default context.
    ClassCache.getRegistry().addContext("rt-edge", ClassCache.getRegistry().defaultHandlers());
    final LayoutGraph graph = new LayoutGraph();
    final Node a = graph.createNode();
    final Node b = graph.createNode();
    final GenericNodeRealizer generic = new GenericNodeRealizer();
    generic.setConfiguration("rt-node");
    generic.setUserData(Arrays.asList("x", Integer.valueOf(2)));
    generic.setStyleProperty("text", "hi");
    generic.setStyleProperty("width", Double.valueOf(2.5));
    generic.setStyleProperty("fill", new Color(1, 2, 3, 4));
    graph.setRealizer(a, generic);
    graph.setRealizer(b, new RectangleNodeSerializer.Realizer());
    final ClassCache edge = new ClassCache();
    edge.setConfiguration("rt-edge");
    graph.setRealizer(graph.createEdge(a, b), edge);
    // This second edge, a self-loop on b, gets no realizer.
    graph.createEdge(b, b);

    final LayoutGraph copy = new LayoutGraph();
    read(new GraphmlSerializers(), copy, write(new GraphmlSerializers(), graph));
    assertEquals(2, copy.nodeCount());
    assertEquals(2, copy.edgeCount());
    // The first edge runs from a to b, so a target different from the first node shows that node
    // order and edge endpoints came back as written.
    assertTrue(copy.edges().edge().target() != copy.nodes().node());
    final GenericNodeRealizer read = (GenericNodeRealizer) copy.getRealizer(copy.nodes().node());
    assertEquals("rt-node", read.getConfiguration());
    assertEquals(generic.getUserData(), read.getUserData());
    assertEquals(generic.getStyleProperties(), read.getStyleProperties());
    // b's realizer is reached through the first edge's target and must come back as the rectangle
    // realizer class.
    assertEquals(RectangleNodeSerializer.Realizer.class, copy.getRealizer(copy.edges().edge().target()).getClass());
    assertEquals("rt-edge", ((ClassCache) copy.getRealizer(copy.edges().edge())).getConfiguration());
  }

  /** An arrow renderer the arrow serializer recreates by its class name. */
  public static class Arrow implements layout.config.ArrowRenderer {
    public void paintStart(layout.config.GraphicsContext c, layout.config.LayoutNode e, GeneralPath p, Graphics2D g, boolean f) {
    }

    public void paintEnd(layout.config.GraphicsContext c, layout.config.LayoutNode e, GeneralPath p, Graphics2D g, boolean f) {
    }
  }

  @Test
  public void everyRegisteredValueTypeComesBack() throws IOException {
    // values holds types whose equals compares content, so they go into style properties and are
    // compared directly; unequal holds types without value equality, which are checked only by
    // writing the copy again and comparing the text.
    final Map values = new LinkedHashMap();
    values.put("long", Long.valueOf(-5));
    values.put("float", Float.valueOf(1.5f));
    values.put("boolean", Boolean.TRUE);
    values.put("byte", Byte.valueOf((byte) 7));
    values.put("geometry", new Rectangle2D.Double(1, 2, 3.5, 4));
    values.put("label", new Font("Dialog", Font.BOLD, 13));
    values.put("bend", new Point2D.Double(-1, 2.25));
    values.put("insets", new Insets(1, 2, 3, 4));
    values.put("stroke", new BasicStroke(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_BEVEL, 4, new float[] {3, 1}, 1));
    final Map map = new LinkedHashMap();
    // A map holding a list exercises the Map and List serializers nested inside each other.
    map.put("k", new ArrayList(Arrays.asList(Color.BLUE)));
    values.put("map", map);
    final Map unequal = new LinkedHashMap();
    unequal.put("fill", new GradientPaint(0, 1, Color.RED, 2, 3, Color.GREEN, true));
    unequal.put("border", new LineBorder(Color.BLACK, 2, true));
    unequal.put("shape", new Polygon(new int[] {0, 4, 2}, new int[] {0, 0, 3}, 3));
    final GeneralPath path = new GeneralPath();
    path.moveTo(0, 0);
    path.quadTo(1, 2, 3, 4);
    path.closePath();
    unequal.put("path", path);
    unequal.put("line", new Line2D.Double(0, 1, 2, 3));
    unequal.put("arrow", new Arrow());
    unequal.put("data", new byte[] {1, 2, 3});
    final GenericNodeRealizer realizer = new GenericNodeRealizer();
    for (final Iterator it = values.entrySet().iterator(); it.hasNext();) {
      final Map.Entry e = (Map.Entry) it.next();
      realizer.setStyleProperty((String) e.getKey(), e.getValue());
    }
    realizer.setUserData(unequal);
    final LayoutGraph graph = new LayoutGraph();
    graph.setRealizer(graph.createNode(), realizer);
    final String text = write(new GraphmlSerializers(), graph);

    final LayoutGraph copy = new LayoutGraph();
    read(new GraphmlSerializers(), copy, text);
    final GenericNodeRealizer read = (GenericNodeRealizer) copy.getRealizer(copy.nodes().node());
    assertEquals(realizer.getStyleProperties(), read.getStyleProperties());
    // Writing the copy must reproduce the text exactly, which covers the user data values that
    // equals cannot compare.
    assertEquals(text, write(new GraphmlSerializers(), copy));
  }

  @Test
  public void laterSerializersWinAndRemovedOnesAreGone() throws IOException {
    final GraphmlSerializers io = new GraphmlSerializers();
    final LayoutGraph graph = new LayoutGraph();
    graph.setRealizer(graph.createNode(), new GenericNodeRealizer());
    final GenericNodeSerializer other = new GenericNodeSerializer() {
      public String getElementName() {
        return "OtherNode";
      }
    };
    // A writer added later takes precedence over the built-in one for the same realizer, so the
    // output uses OtherNode.
    io.addWriter(other);
    assertTrue(write(io, graph).contains("y:OtherNode"));
    // Removing it brings back the built-in GenericNode element.
    io.removeWriter(other);
    assertTrue(write(io, graph).contains("y:GenericNode"));

    final String text = write(io, graph);
    // This reader matches the same GenericNode element but creates SpecialNode, and because it was
    // added last it is the one used.
    io.addReader(new GenericNodeSerializer() {
      public Class getNodeClass() {
        return SpecialNode.class;
      }
    });
    final LayoutGraph copy = new LayoutGraph();
    read(io, copy, text);
    assertEquals(SpecialNode.class, copy.getRealizer(copy.nodes().node()).getClass());
    try {
      io.addReader(null);
      fail();
    } catch (final IllegalArgumentException expected) {
    }
  }

  /** A GenericNodeRealizer subclass a test reader creates. */
  public static class SpecialNode extends GenericNodeRealizer {
  }

  @Test
  public void realizerWithoutSerializerIsSkippedUnlessUnknownRealizersAreRefused() throws IOException {
    final LayoutGraph graph = new LayoutGraph();
    // A bare GraphElement has no serializer, so by default the node is written without any y:
    // data.
    graph.setRealizer(graph.createNode(), new GraphElement());
    assertFalse(write(new GraphmlSerializers(), graph).contains("y:"));
    try {
      write(new GraphmlSerializers() {
        protected void setOutputDefaults(final z.model.Graph g, final z.v.z.D.WriteConfiguration c) {
          super.setOutputDefaults(g, c);
          // With IGNORE_UNKNOWN_REALIZERS set to false, the same graph makes write throw a
          // WriteException.
          c.setProperty("y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.FALSE);
        }
      }, graph);
      fail();
    } catch (final z.v.z.D.WriteException expected) {
    }
  }

  @Test
  public void nestedGraphsKeepTheirParentsOnlyWhereANestingManagerReadsThem() throws IOException {
    final LayoutGraph graph = new LayoutGraph();
    final Node group = graph.createNode();
    final Node inner = graph.createNode();
    final Node empty = graph.createNode();
    // inner is nested in group, and empty is marked as a group with no children; it must come back
    // as a group node.
    final NestingManager nesting = NestingManager.create(graph);
    nesting.setParent(inner, group);
    nesting.setGroupNode(empty, true);
    graph.createEdge(inner, empty);
    final String text = write(new GraphmlSerializers(), graph);

    final LayoutGraph nested = new LayoutGraph();
    // A NestingManager is created on the target graph before reading, so the reader has somewhere
    // to restore parents and group flags.
    final NestingManager read = NestingManager.create(nested);
    read(new GraphmlSerializers(), nested, text);
    final Map parents = new HashMap();
    for (graphlib.base.NodeCursor nc = nested.nodes(); nc.ok(); nc.next()) {
      // Parents are keyed by node index because the read nodes are new objects; index 0 is group,
      // which has no parent, and index 1 is inner.
      parents.put(Integer.valueOf(nc.node().index()), read.getParent(nc.node()));
    }
    assertEquals(3, nested.nodeCount());
    assertEquals(1, nested.edgeCount());
    assertNull(parents.get(Integer.valueOf(0)));
    assertNotNull(parents.get(Integer.valueOf(1)));
    assertTrue(read.isGroupNode(nested.edges().edge().target()));

    final LayoutGraph flat = new LayoutGraph();
    // Without a NestingManager, the same text still yields all three nodes and the edge.
    read(new GraphmlSerializers(), flat, text);
    assertEquals(3, flat.nodeCount());
    assertEquals(1, flat.edgeCount());

    // A plain graph with no realizers must round-trip as well, with the edge's target still the
    // second node, index 1.
    final z.model.Graph plain = new z.model.Graph();
    plain.createEdge(plain.createNode(), plain.createNode());
    final z.model.Graph plainCopy = new z.model.Graph();
    read(new GraphmlSerializers(), plainCopy, write(new GraphmlSerializers(), plain));
    assertEquals(1, plainCopy.edges().edge().target().index());
  }
}
