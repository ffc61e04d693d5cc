package layout.config;

/** The label of an edge realizer: its text. */
public class EdgeLabel
{
  private final String text;

  public EdgeLabel(String text)
  {
    this.text = text;
  }

  public String getText()
  {
    return text;
  }
}
