package layout.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Node realizer driven by a realizer configuration. The static fields cache the component classes
 * that configurations are keyed by, each loaded on first use.
 */
public class RealizerNode extends GraphElement
{
  static Class contextRealizerClass, edgeRealizerClass, labelRealizerClass, portRealizerClass,
    arrowRealizerClass, bendRealizerClass, nodeLabelRealizerClass, shapeRealizerClass,
    groupRealizerClass, elementProcessorClass, edgeLabelRealizerClass, edgeStyleClass,
    edgeArrowRealizerClass, nodeRealizerHolderClass, decorationRealizerClass, extraRealizerClass,
    childRealizerClass;

  RealizerConfig config;

  /** Style properties, name -> value in insertion order; they belong to the configuration in use. */
  final Map styleProperties = new LinkedHashMap();

  /** The configuration whose element processor last ran on this node. */
  private RealizerConfig processedConfig;

  /** Drops the style properties set under the previous configuration. */
  public void reset()
  {
    styleProperties.clear();
  }

  /**
   * Runs the configuration's element processor, if any, once per configuration the node is given,
   * so a later refresh keeps the style properties set since; what it throws propagates.
   */
  public void refresh()
  {
    if (config.elementProcessor != null && processedConfig != config)
      (processedConfig = config).elementProcessor.process(this, null);
  }

  /** Same conversion as GraphmlSerializers.loadClass: a missing class becomes an Error. */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
