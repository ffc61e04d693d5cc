package layout.config;

/** The label of a node realizer: its text. */
public class NodeLabel
{
  private final String text;

  public NodeLabel(String text)
  {
    this.text = text;
  }

  public String getText()
  {
    return text;
  }
}
