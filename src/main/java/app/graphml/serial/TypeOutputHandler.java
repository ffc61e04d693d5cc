package app.graphml.serial;

/**
 * Writes the realizer of each edge, the one the RealizerProvider lookup gives.
 */
class TypeOutputHandler extends ConfigOutputHandler {
  TypeOutputHandler(final GraphmlSerializers owner) {
    super(owner, "edgerealizer", "edge");
  }
}
