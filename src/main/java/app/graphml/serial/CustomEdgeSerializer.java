/*
 * Adds a configuration attribute, the ClassCache's configuration name, to the shared realizer
 * form. On read, the shared ports and label come first and then the name is set. When
 * setConfiguration rejects the name with IllegalArgumentException, the EdgeConfigurationResolver
 * from the context lookup applies a configuration instead. If there is no resolver, the read ends
 * with a ReadException that carries the rejected name and the original exception.
 */
package app.graphml.serial;

import org.w3c.dom.Node;

import layout.config.ClassCache;
import layout.config.GraphElement;
import z.v.z.D.WriteContext;
import z.v.z.D.XmlOutput;
import z.v.z.input.ReadContext;
import z.v.z.input.ReadException;

/**
 * Serializes the generic edge realizer {@link ClassCache} with its configuration, the name of its
 * edge context. An unknown name is handed to the lookup registered for EdgeConfigurationResolver.
 */
public class CustomEdgeSerializer extends AbstractNodeSerializer {

  public CustomEdgeSerializer() {
    super("CustomEdge", ClassCache.class);
  }

  public void writeAttributes(final GraphElement element, final XmlOutput target, final WriteContext output) {
    super.writeAttributes(element, target, output);
    target.writeAttribute("configuration", ((ClassCache) element).getConfiguration());
  }

  public void readNode(final GraphElement element, final Node node, final ReadContext context)
      throws ReadException {
    super.readNode(element, node, context);
    // An element without the attribute leaves the configuration of the newly created realizer as
    // it is.
    final Node confAttr = node.getAttributes().getNamedItem("configuration");
    if (confAttr != null) {
      try {
        ((ClassCache) element).setConfiguration(confAttr.getNodeValue());
      } catch (final IllegalArgumentException ex) {
        final EdgeConfigurationResolver handler = (EdgeConfigurationResolver) context.lookup(EdgeConfigurationResolver.class);
        if (handler == null) {
          throw new ReadException("Unknown configuration " + confAttr.getNodeValue(), ex);
        }
        // The resolver gets the whole realizer element, so it can see the rejected name and every
        // other attribute.
        handler.applyConfiguration(node, (ClassCache) element, context);
      }
    }
  }
}
