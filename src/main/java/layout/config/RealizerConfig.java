/*
 * Bundles a fixed configuration name with one mutable, package-visible slot per component type;
 * RealizerNode.refresh reads the elementProcessor slot, and a missing component simply leaves its
 * slot null.
 */
package layout.config;


/** A named node realizer configuration: one component per component type, null when missing. */
final class RealizerConfig
{
  final String name;
  ContextRealizer contextRealizer;
  EdgeRealizer edgeRealizer;
  LabelRealizer labelRealizer;
  PortRealizer portRealizer;
  ArrowRealizer arrowRealizer;
  BendRealizer bendRealizer;
  NodeLabelRealizer nodeLabelRealizer;
  ShapeRealizer shapeRealizer;
  GroupRealizer groupRealizer;
  /**
   * Run by RealizerNode.refresh once for each configuration a node is given.
   */
  ElementProcessor elementProcessor;
  EdgeLabelRealizer edgeLabelRealizer;
  EdgeStyle edgeStyle;
  EdgeArrowRealizer edgeArrowRealizer;
  NodeRealizerHolder nodeRealizerHolder;
  DecorationRealizer decorationRealizer;
  ExtraRealizer extraRealizer;
  ChildRealizer childRealizer;

  RealizerConfig(String name)
  {
    this.name = name;
  }
}
