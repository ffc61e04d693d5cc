// Stand-in for the outside GraphML library: writes and reads graphs as GraphML; subclasses register what is written and read.
package z.v.z;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

import graphlib.base.EdgeCursor;
import graphlib.base.NodeCursor;
import z.v.z.D.OutputHandler;
import z.v.z.D.OutputListener;
import z.v.z.D.WriteConfiguration;
import z.v.z.D.WriteContext;
import z.v.z.D.XmlOutput;
import z.v.z.input.ContentSerializer;
import z.v.z.input.InputListener;
import z.v.z.input.ReadConfiguration;
import z.v.z.input.ReadContext;
import z.v.z.input.ReadException;

public class GraphmlIoHandler {
  static final String NS = "http://graphml.graphdrawing.org/xmlns";

  private final List inputSerializers = new ArrayList();
  private final List outputSerializers = new ArrayList();

  /** Adds a serializer that every read uses after the configuration's own. */
  public void addInputSerializer(final z.v.z.input.InputSerializer serializer) {
    inputSerializers.add(serializer);
  }

  /** Adds a serializer that every write uses after the configuration's own. */
  public void addOutputSerializer(final z.v.z.D.OutputSerializer serializer) {
    outputSerializers.add(serializer);
  }

  public void write(final z.model.Graph graph, final OutputStream stream) throws IOException {
    final WriteConfiguration conf = new WriteConfiguration();
    setOutputDefaults(graph, conf);
    registerDataHandlers(graph, conf);
    registerOutputHandlers(graph, conf);
    registerMainHandlers(graph, conf);
    registerWriterBindings(graph, conf);
    final WriteContext context = new WriteContext(graph, conf, outputSerializers);
    try {
      final XmlOutput out = new XmlOutput();
      out.writeStartElement("graphml", NS);
      tell(conf, true, out, context);
      final T types = (T) context.lookup(T.class);
      final List handlers = conf.getHandlers();
      for (int i = 0; i < handlers.size(); i++) {
        final OutputHandler handler = (OutputHandler) handlers.get(i);
        out.writeStartElement("key", NS);
        out.writeAttribute("id", "d" + i);
        out.writeAttribute("for", handler.getScope());
        out.writeAttribute("attr.name", handler.getName());
        final String type = handler.getValueType() == null ? null : types.getTypeName(handler.getValueType());
        if (type != null) {
          out.writeAttribute("attr.type", type);
        }
        out.writeEndElement();
      }
      final z.v.z.D.p nesting = (z.v.z.D.p) context.lookup(z.v.z.D.p.class);
      final z.v.z.D.D ids = (z.v.z.D.D) context.lookup(z.v.z.D.D.class);
      final List nodes = new ArrayList();
      for (final NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
        nodes.add(nc.node());
      }
      startGraph(out, "G");
      writeNodes(nesting == null ? nodes : nesting.getChildren(null), nesting, ids, out, context);
      for (final EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
        out.writeStartElement("edge", NS);
        out.writeAttribute("id", ids.getId(ec.edge()));
        out.writeAttribute("source", ids.getId(ec.edge().source()));
        out.writeAttribute("target", ids.getId(ec.edge().target()));
        writeData(ec.edge(), "edge", out, context);
        out.writeEndElement();
      }
      out.writeEndElement();
      tell(conf, false, out, context);
      final Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.transform(new DOMSource(out.getDocument()), new StreamResult(stream));
    } catch (final javax.xml.parsers.ParserConfigurationException | javax.xml.transform.TransformerException e) {
      throw new IOException(e);
    }
  }

  private static void tell(final WriteConfiguration conf, final boolean start, final XmlOutput out,
      final WriteContext context) throws IOException {
    for (final Iterator it = conf.getListeners().iterator(); it.hasNext();) {
      ((OutputListener) it.next()).document(start, out, context);
    }
  }

  private static void startGraph(final XmlOutput out, final String id) {
    out.writeStartElement("graph", NS);
    out.writeAttribute("id", id);
    out.writeAttribute("edgedefault", "directed");
  }

  /** Writes the nodes, each with a nested graph of its children where the nesting lookup gives some. */
  private void writeNodes(final List nodes, final z.v.z.D.p nesting, final z.v.z.D.D ids, final XmlOutput out,
      final WriteContext context) throws IOException {
    for (final Iterator it = nodes.iterator(); it.hasNext();) {
      final Object node = it.next();
      out.writeStartElement("node", NS);
      out.writeAttribute("id", ids.getId(node));
      writeData(node, "node", out, context);
      final List children = nesting == null ? Collections.EMPTY_LIST : nesting.getChildren(node);
      if (!children.isEmpty()) {
        startGraph(out, ids.getId(node) + ":");
        writeNodes(children, nesting, ids, out, context);
        out.writeEndElement();
      }
      out.writeEndElement();
    }
  }

  /** Asks every handler of the element's scope for its value and writes the ones it gives. */
  private void writeData(final Object element, final String scope, final XmlOutput out, final WriteContext context)
      throws IOException {
    final List handlers = context.getHandlers();
    for (int i = 0; i < handlers.size(); i++) {
      final OutputHandler handler = (OutputHandler) handlers.get(i);
      final Object value = scope.equals(handler.getScope()) ? handler.getValue(element, context) : null;
      if (value != null) {
        out.writeStartElement("data", NS);
        out.writeAttribute("key", "d" + i);
        handler.write(value, out, context);
        out.writeEndElement();
      }
    }
  }

  public void read(final z.model.Graph graph, final InputStream stream) throws IOException {
    final Element root;
    try {
      final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      root = factory.newDocumentBuilder().parse(stream).getDocumentElement();
    } catch (final javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException e) {
      throw new ReadException("Cannot parse GraphML", e);
    }
    final ReadConfiguration conf = new ReadConfiguration();
    setInputDefaults(graph, conf);
    registerParserBindings(graph, conf);
    registerWriterExtras(graph, conf);
    registerMainWriters(graph, conf);
    registerParserExtras(graph, conf);
    final ContentSerializer content = createContentSerializer(conf, graph);
    final ReadContext context = new ReadContext(graph, conf, inputSerializers, root);
    for (final Iterator it = conf.getListeners().iterator(); it.hasNext();) {
      ((InputListener) it.next()).document(true, context);
    }
    for (final Iterator it = ReadContext.elements(root, "graph").iterator(); it.hasNext();) {
      content.read((Element) it.next(), context);
    }
    for (final Iterator it = conf.getListeners().iterator(); it.hasNext();) {
      ((InputListener) it.next()).document(false, context);
    }
  }

  protected ContentSerializer createContentSerializer(final ReadConfiguration configuration, final z.model.Graph graph) {
    return new ContentSerializer();
  }

  // Registration hooks, called in this order for each write and read; subclasses fill them.

  protected void setOutputDefaults(final z.model.Graph graph, final WriteConfiguration configuration) {
  }

  protected void registerDataHandlers(final z.model.Graph graph, final WriteConfiguration configuration) {
  }

  protected void registerOutputHandlers(final z.model.Graph graph, final WriteConfiguration configuration) {
  }

  protected void registerMainHandlers(final z.model.Graph graph, final WriteConfiguration configuration) {
  }

  protected void registerWriterBindings(final z.model.Graph graph, final WriteConfiguration configuration) {
  }

  protected void setInputDefaults(final z.model.Graph graph, final ReadConfiguration configuration) {
  }

  protected void registerParserBindings(final z.model.Graph graph, final ReadConfiguration configuration) {
  }

  protected void registerWriterExtras(final z.model.Graph graph, final ReadConfiguration configuration) {
  }

  protected void registerMainWriters(final z.model.Graph graph, final ReadConfiguration configuration) {
  }

  protected void registerParserExtras(final z.model.Graph graph, final ReadConfiguration configuration) {
  }
}
