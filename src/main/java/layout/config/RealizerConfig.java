package layout.config;

import layout.config.D.T;

/** A named node realizer configuration: one component per component type, null when missing. */
final class RealizerConfig
{
  final String name;
  CW contextRealizer;
  vb edgeRealizer;
  GM labelRealizer;
  Yv portRealizer;
  CA arrowRealizer;
  DR bendRealizer;
  Di nodeLabelRealizer;
  AZ shapeRealizer;
  Mt groupRealizer;
  qb elementProcessor;
  Pi edgeLabelRealizer;
  T edgeStyle;
  qv edgeArrowRealizer;
  vn nodeRealizerHolder;
  hj decorationRealizer;
  hO extraRealizer;
  qe childRealizer;

  RealizerConfig(String name)
  {
    this.name = name;
  }
}
