package layout.config;

import java.util.ArrayList;
import java.util.List;

/** Realizer base of node and edge realizers: a label and a list of ports. */
public class GraphElement
{
  private Object label;
  private final List ports = new ArrayList();

  public Object getLabel()
  {
    return label;
  }

  /** A NodeLabel for node realizers, an EdgeLabel for edge realizers. */
  public void setLabel(Object label)
  {
    this.label = label;
  }

  /** The live list of this realizer's Port objects. */
  public List getPorts()
  {
    return ports;
  }

  /** Brings derived state up to date; this base has none. */
  public void refresh()
  {
  }
}
