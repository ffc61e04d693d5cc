/*
 * Runs a round trip. It builds a LayoutGraph with two nodes and one edge, and gives the first node
 * a GenericNodeRealizer with a configuration, label, user data and a style property. It writes the
 * graph to GraphML in memory, prints the text, reads it into a new graph and prints the realizer
 * found on its first node.
 */
package example;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import app.graphml.serial.GraphmlSerializers;
import graphlib.base.Node;
import layout.config.LayoutGraph;
import layout.config.NodeLabel;
import layout.config.GenericNodeRealizer;

/**
 * Writes a small LayoutGraph with a generic node realizer to GraphML, prints it, reads it back and
 * prints what came back.
 */
public class GraphmlExample {
  public static void main(final String[] args) throws Exception {
    // Registers the Box configuration that setConfiguration names below.
    GenericNodeRealizer.getConfigs().addConfig("Box", GenericNodeRealizer.getConfigs().createMap());
    final LayoutGraph graph = new LayoutGraph();
    final Node node = graph.createNode();
    graph.createEdge(node, graph.createNode());
    final GenericNodeRealizer realizer = new GenericNodeRealizer();
    realizer.setConfiguration("Box");
    realizer.setLabel(new NodeLabel("Hello"));
    realizer.setUserData("some user data");
    realizer.setStyleProperty("fill", java.awt.Color.ORANGE);
    // Only the first node gets a realizer set here.
    graph.setRealizer(node, realizer);

    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    new GraphmlSerializers().write(graph, out);
    // Printing the stream decodes its bytes with the platform's default charset.
    System.out.println(out);

    final LayoutGraph copy = new LayoutGraph();
    new GraphmlSerializers().read(copy, new ByteArrayInputStream(out.toByteArray()));
    // Assumes the read graph lists the written first node first and gives it back a
    // GenericNodeRealizer; otherwise the cast fails.
    final GenericNodeRealizer read = (GenericNodeRealizer) copy.getRealizer(copy.nodes().node());
    System.out.println("Read " + copy.nodeCount() + " nodes and " + copy.edgeCount() + " edge; first node: configuration "
        + read.getConfiguration() + ", label " + ((NodeLabel) read.getLabel()).getText() + ", user data "
        + read.getUserData() + ", style " + read.getStyleProperties());
  }
}
