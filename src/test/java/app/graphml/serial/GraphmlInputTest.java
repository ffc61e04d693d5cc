/*
 * Checks how GraphML reading builds realizers from y: elements, covering style property defaults,
 * unknown configurations, picture data, port user data and post-processing failures. Each test
 * reads a document assembled by doc and node through GraphmlRoundTripTest.read, then inspects the
 * first node's realizer. Anything written to System.err is captured in a buffer before each test
 * and the stream is restored afterwards, so tests can count or search warning text.
 */
package app.graphml.serial;

import static org.junit.Assert.*;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import layout.config.ClassCache;
import layout.config.GraphElement;
import layout.config.LayoutGraph;
import layout.config.Port;
import layout.config.GenericNodeRealizer;
import z.v.z.input.ReadConfiguration;
import z.v.z.input.ReadException;

public class GraphmlInputTest {
  /**
   * JUnit makes a new instance for each test, so every test starts with an empty buffer.
   */
  private final ByteArrayOutputStream warnings = new ByteArrayOutputStream();
  private PrintStream err;

  @Before
  public void catchWarnings() {
    err = System.err;
    // Autoflush sends each write straight to the buffer, so assertions see warnings without an
    // explicit flush.
    System.setErr(new PrintStream(warnings, true));
  }

  @After
  public void restore() {
    System.setErr(err);
  }

  static String doc(final String body) {
    // Declares key r for node realizers, p for port user data and e for edge realizers; node() and
    // the tests refer to these ids.
    return "<graphml xmlns='http://graphml.graphdrawing.org/xmlns' xmlns:y='" + AbstractNodeSerializer.NAMESPACE
        + "'><key id='r' for='node' attr.name='noderealizer'/><key id='p' for='node' attr.name='portuserdata'/>"
        + "<key id='e' for='edge' attr.name='edgerealizer'/><graph id='G'>" + body + "</graph></graphml>";
  }

  static String node(final String id, final String realizer) {
    return "<node id='" + id + "'><data key='r'>" + realizer + "</data></node>";
  }

  static LayoutGraph read(final GraphmlSerializers io, final String body) throws IOException {
    final LayoutGraph graph = new LayoutGraph();
    GraphmlRoundTripTest.read(io, graph, doc(body));
    return graph;
  }

  static GraphElement first(final LayoutGraph graph) {
    // Tests put the node they check first, so the realizer of the first node is the one under
    // test.
    return graph.getRealizer(graph.nodes().node());
  }

  /** Serializers whose reads set the given property. */
  static GraphmlSerializers with(final Object key, final Object value) {
    // The property is set after the inherited defaults, so it replaces any default value for the
    // same key.
    return new GraphmlSerializers() {
      protected void setInputDefaults(final z.model.Graph g, final ReadConfiguration c) {
        super.setInputDefaults(g, c);
        c.setProperty(key, value);
      }
    };
  }

  /** A node realizer that comes with its configuration and a default style property. */
  public static class StyledNode extends GenericNodeRealizer {
    public StyledNode() {
      // The configuration is set before the style property, so the realizer as constructed already
      // holds the default d.
      setConfiguration("in-styled");
      setStyleProperty("default", "d");
    }
  }

  @Test
  public void styleDefaultsAreDroppedUnlessKeptAndRepeatedElementsCombine() throws IOException {
    // Registers in-styled with an element processor that writes a and p, so the assertions can
    // tell whether processing ran and whether its values survive.
    final Map processed = GenericNodeRealizer.getConfigs().createMap();
    processed.put(layout.config.ElementProcessor.class, new layout.config.ElementProcessor() {
      public void process(final GraphElement element, final layout.config.LayoutContext layout) {
        ((GenericNodeRealizer) element).setStyleProperty("a", "processed");
        ((GenericNodeRealizer) element).setStyleProperty("p", "processed");
      }
    });
    GenericNodeRealizer.getConfigs().addConfig("in-styled", processed);
    // The expected user data is second, so the later empty userdata element does not replace it;
    // the two StyleProperties blocks combine into a and b.
    final String body = node("n0", "<y:GenericNode configuration='in-styled'>"
        + "<y:userdata class='java.lang.String'>first</y:userdata><y:UserData class='java.lang.String'>second</y:UserData>"
        + "<y:userdata/><y:StyleProperties><y:Property name='a' class='java.lang.String'>1</y:Property></y:StyleProperties>"
        + "<y:StyleProperties><y:Property name='b' class='java.lang.Integer'>2</y:Property></y:StyleProperties></y:GenericNode>");
    final GenericNodeSerializer styled = new GenericNodeSerializer() {
      public Class getNodeClass() {
        return StyledNode.class;
      }
    };
    final Map expected = new LinkedHashMap();
    expected.put("a", "1");
    expected.put("b", Integer.valueOf(2));

    GraphmlSerializers io = new GraphmlSerializers();
    io.addReader(styled);
    // Without the keep property, only the two read properties remain: the constructor's default
    // and the processor's p are absent, and a holds the read value 1.
    final GenericNodeRealizer plain = (GenericNodeRealizer) first(read(io, body));
    assertEquals("second", plain.getUserData());
    assertEquals(expected.entrySet(), plain.getStyleProperties());

    // With KEEP_DEFAULT_STYLE_KEY true, the default d and the processor's p are also present,
    // while a still reads 1; comparing entry sets ignores their order.
    io = with(GenericNodeSerializer.KEEP_DEFAULT_STYLE_KEY, Boolean.TRUE);
    io.addReader(styled);
    expected.put("default", "d");
    expected.put("p", "processed");
    assertEquals(expected.entrySet(), ((GenericNodeRealizer) first(read(io, body))).getStyleProperties());
  }

  @Test
  public void unknownConfigurationsGetTheDefaultUnderTheirNameWithOneWarning() throws IOException {
    // Both nodes name the same unregistered configuration, so the warning count shows it is
    // reported once rather than once per node.
    final String node = "<y:GenericNode configuration='in-unknown-node'/>";
    final LayoutGraph graph = read(new GraphmlSerializers(), node("n0", node) + node("n1", node)
        + "<edge id='e0' source='n0' target='n1'><data key='e'><y:CustomEdge configuration='in-unknown-edge'/></data></edge>");
    assertEquals("in-unknown-node", ((GenericNodeRealizer) first(graph)).getConfiguration());
    assertTrue(GenericNodeRealizer.getConfigs().getConfigNames().contains("in-unknown-node"));
    // Splitting with limit -1 keeps trailing empty parts, so the number of pieces minus one equals
    // the number of times the name appears.
    assertEquals(1, warnings.toString().split("in-unknown-node", -1).length - 1);
    assertEquals("in-unknown-edge", ((ClassCache) graph.getRealizer(graph.edges().edge())).getConfiguration());
    assertTrue(ClassCache.getRegistry().getContextNames().contains("in-unknown-edge"));
  }

  @Test
  public void pictureDataIsDecodedAndBrokenDataIsAWarningOrAnError() throws IOException {
    final ByteArrayOutputStream png = new ByteArrayOutputStream();
    // A blank 3 by 2 image gives a valid PNG, and the decoded image must have the same size.
    ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB), "png", png);
    final String good = node("n0", "<y:PictureNode><y:Image>" + z.v.z.BinaryText.encode(png.toByteArray())
        + "</y:Image></y:PictureNode>");
    final Image image = ((PictureNodeSerializer.Realizer) first(read(new GraphmlSerializers(), good))).getImage();
    assertEquals(3, image.getWidth(null));
    assertEquals(2, image.getHeight(null));

    // Keeping only the first 40 bytes truncates the PNG; by default this yields a null image and a
    // Cannot load image warning.
    final String broken = node("n0", "<y:PictureNode><y:Image>"
        + z.v.z.BinaryText.encode(Arrays.copyOf(png.toByteArray(), 40)) + "</y:Image></y:PictureNode>");
    assertNull(((PictureNodeSerializer.Realizer) first(read(new GraphmlSerializers(), broken))).getImage());
    assertTrue(warnings.toString().contains("Cannot load image"));
    try {
      // With IGNORE_RESOURCE_ERRORS set to false, the same broken image aborts the read with a
      // ReadException.
      read(with("y.io.graphml.input.DeserializationProperties.IGNORE_RESOURCE_ERRORS", Boolean.FALSE), broken);
      fail();
    } catch (final ReadException expected) {
    }
  }

  @Test
  public void portUserDataIsSetOnTheRealizersPorts() throws IOException {
    // Three userdata elements are given for two ports; the ports keep their order and no third
    // port is added for the extra value.
    final LayoutGraph graph = read(new GraphmlSerializers(), "<node id='n0'><data key='r'><y:RectangleNode ports='2'/>"
        + "</data><data key='p'><y:userdata class='java.lang.String'>p0</y:userdata>"
        + "<y:userdata class='java.lang.Integer'>7</y:userdata><y:userdata class='java.lang.String'>extra</y:userdata></data></node>");
    final java.util.List ports = first(graph).getPorts();
    assertEquals("p0", ((Port) ports.get(0)).getUserData());
    assertEquals(Integer.valueOf(7), ((Port) ports.get(1)).getUserData());
    assertEquals(2, ports.size());
  }

  /** A realizer whose post-processing fails. */
  public static class BrokenNode extends GraphElement {
    /**
     * Throwing from refresh makes post-processing fail after the realizer has been read.
     */
    public void refresh() {
      throw new IllegalStateException("broken");
    }
  }

  @Test
  public void postProcessingErrorsAreLoggedUnlessRefused() throws IOException {
    final AbstractNodeSerializer broken = new AbstractNodeSerializer("BrokenNode", BrokenNode.class) {
    };
    GraphmlSerializers io = new GraphmlSerializers();
    io.addReader(broken);
    // By default the exception from refresh is logged as a warning and the realizer is still
    // stored on the node.
    assertTrue(first(read(io, node("n0", "<y:BrokenNode/>"))) instanceof BrokenNode);
    assertTrue(warnings.toString().contains("broken"));
    // With IGNORE_POSTPROCESSOR_ERRORS set to false, the same failure turns into a ReadException.
    io = with("y.io.graphml.graph2d.PostprocessorInputHandler.IGNORE_POSTPROCESSOR_ERRORS", Boolean.FALSE);
    io.addReader(broken);
    try {
      read(io, node("n0", "<y:BrokenNode/>"));
      fail();
    } catch (final ReadException expected) {
    }
  }
}
