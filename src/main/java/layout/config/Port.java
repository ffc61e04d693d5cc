package layout.config;

/** A port of a realizer, carrying user data. */
public class Port
{
  private Object userData;

  public Object getUserData()
  {
    return userData;
  }

  public void setUserData(Object userData)
  {
    this.userData = userData;
  }
}
