package app.graphml.serial;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import layout.config.GraphElement;
import layout.config.GenericNodeRealizer;
import z.util.TypeFactories;
import z.util.TypeFactory;
import z.v.z.D.WriteContext;
import z.v.z.D.WriteException;
import z.v.z.D.XmlOutput;
import z.v.z.input.ReadContext;
import z.v.z.input.ReadException;

/**
 * Writes the configuration as an attribute, then user data and style properties as child elements.
 * readNode reads the same three back.
 */
public class GenericNodeSerializer extends AbstractNodeSerializer {

  /**
   * Key of the read property that, if enabled, keeps the style properties
   * a newly read realizer already has. Otherwise they are removed before
   * the style properties of the GraphML input are read.
   */
  static final Object KEEP_DEFAULT_STYLE_KEY =
      "y.io.graphml.graph2d.GenericNodeRealizerSerializer.KEEP_DEFAULT_STYLE_PROPERTIES";
  
  public GenericNodeSerializer() {
    //empty
  }
  
  public String getElementName() {
    return "GenericNode";
  }

  public String getNamespaceUri() {
    return "http://www.yworks.com/xml/graphml";
  }
  
  public Class getNodeClass() {
    // Resolved by name on first call and cached in a static field shared by all instances.
    return (realizerClass != null) ? realizerClass
        : (realizerClass = loadClassByName("layout.config.GenericNodeRealizer"));
  }
  
  public void writeAttributes(final GraphElement element, XmlOutput target, WriteContext output)
      {
    super.writeAttributes(element, target, output);
    target.writeAttribute("configuration", ((GenericNodeRealizer) element).getConfiguration());
  }

  public void writeNode(final GraphElement element, final XmlOutput target, final WriteContext output)
      throws WriteException {
    super.writeNode(element, target, output);
    final GenericNodeRealizer realizer = (GenericNodeRealizer) element;
    
    writeRealizerData(realizer, target, output);
    
    // write style properties
    writeRealizerStyles(realizer, target, output);
    
  }

  
  /**
   * Writes the user data of the given realizer.
   *
   * @param realizer The realizer to be serialized.
   * @param target   The element the user data is written to.
   * @param output   The serialization context.
   * @throws WriteException if writing fails.
   */
  protected void writeRealizerData(final GenericNodeRealizer realizer,
      final XmlOutput target, final WriteContext output) throws WriteException {
    UserDataIO.write(realizer.getUserData(), output, target, getDataTypeFactory());
  }
  
  /**
   * Writes the style properties of the given realizer.
   *
   * @param realizer The realizer to be serialized.
   * @param target   The element the style properties are written to.
   * @param output   The serialization context.
   * @throws WriteException if writing fails.
   */
  protected void writeRealizerStyles(final GenericNodeRealizer realizer, final XmlOutput target, final WriteContext output)
      throws WriteException {
    // write style properties
    StylePropertiesIO.write(realizer.getStyleProperties(), target, output);
  }
  
  protected TypeFactory getDataTypeFactory() {
    return TypeFactories.getDefault();
  }
  
  public void readNode(final GraphElement element, final Node node, final ReadContext context)
      throws ReadException {
    final GenericNodeRealizer realizer = (GenericNodeRealizer) element;
    super.readNode(realizer, node, context);
    final Node confAttr = node.getAttributes().getNamedItem("configuration");
    // If the name is rejected, the lookup registered for NodeConfigurationResolver gets a chance to recover.
    // GraphmlSerializers registers RealizerConfigurationFallback, which substitutes the default.
    // With no such lookup, the read fails with ReadException.
    if (confAttr != null) {
      try {
        realizer.setConfiguration(confAttr.getNodeValue());
      } catch(final IllegalArgumentException ex) {
        final NodeConfigurationResolver handler = (NodeConfigurationResolver) context
            .lookup((configurationClass != null) ? configurationClass : (configurationClass = loadClassByName("app.graphml.serial.NodeConfigurationResolver"))); 
        if (handler != null) {
          handler.applyConfiguration(node, realizer, context);
        } else {
          throw new ReadException("Unknown configuration "
              + confAttr.getNodeValue(), ex);
        }
      }
    }
    // Style properties are cleared after the configuration is applied and before the children are
    // read. The result then holds only the input's properties unless KEEP_DEFAULT_STYLE_KEY is
    // enabled.
    if (!ContextProperties.isEnabled(context, KEEP_DEFAULT_STYLE_KEY)) {
      removeDefaultStyleProperties(realizer);
    }
    final NodeList children = node.getChildNodes();
    // Repeated userdata elements are each read, and the last non-null one wins. Repeated
    // StyleProperties elements merge, with later values overwriting equal keys.
    for (int i = 0; i < children.getLength(); i++) {
      final Node item = children.item(i);
      if (item.getNodeType() == Node.ELEMENT_NODE) {
        final String tag = item.getLocalName();
        // The userdata tag is matched ignoring case, while StyleProperties must match exactly.
        if  ("userdata".equals(tag.toLowerCase())) {
          readUserData(realizer, item, context);
        }
        if ("StyleProperties".equals(tag)) {
          readStyleProperties(realizer, item, context);
        }
      }
    }
  }

  /*
   * Removes all style properties that are currently set on the given realizer.
   */
  private void removeDefaultStyleProperties(final GenericNodeRealizer realizer)
  {
    final Set s = realizer.getStyleProperties();
    if (!s.isEmpty()) {
      // Iterates over a copy, because removeStyleProperty changes the set being walked.
      final Iterator entries = new ArrayList(s).iterator();
      while (entries.hasNext()) {
        final Map.Entry entry = (Map.Entry) entries.next();
        final String key = (String) entry.getKey();
        realizer.removeStyleProperty(key);
      }
    }
  }
  
  /**
   * Reads the style properties from the realizer node.
   */
  protected void readStyleProperties(final GenericNodeRealizer realizer, final Node node, final ReadContext context)
      throws ReadException {
    final Set spemap = StylePropertiesIO.read(node, context).entrySet();
    for (final Iterator it = spemap.iterator(); it.hasNext();) {
      final Map.Entry entry = (Map.Entry) it.next();
      realizer.setStyleProperty(
          (String) entry.getKey(),
          entry.getValue());
    }
  }

  
  /**
   * Reads the user data of the realizer and sets it on the realizer.
   *
   * @param realizer       the realizer to which the user data must be set.
   * @param node           the graphml dom representation of the user data.
   * @param context        the read context.
   * @throws ReadException if reading the user data fails.
   */
  protected void readUserData(final GenericNodeRealizer realizer, final Node node, final ReadContext context)
      throws ReadException {
    final Object rud = UserDataIO.read(
        node, context, getDataTypeFactory());
    // A null result keeps the realizer's current user data.
    if (rud != null) {
      realizer.setUserData(rud);
    }
  }
  
  static Class realizerClass;
  static Class configurationClass;
  
  /**
   * Same conversion as GraphmlSerializers.loadClass: a missing class becomes an Error.
   */
  static Class loadClassByName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  

}
