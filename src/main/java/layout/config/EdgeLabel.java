package layout.config;

/** The label of an edge realizer: its text. */
public class EdgeLabel
{
  private String text;

  public EdgeLabel(String text)
  {
    this.text = text;
  }

  public String getText()
  {
    return text;
  }

  public void setText(String text)
  {
    this.text = text;
  }
}
