package layout.config;

import java.util.Set;

/** Generic node realizer: takes named configurations from the one shared registry. */
public class GenericNodeRealizer extends RealizerNode
{
  private static final NodeRealizerConfigs configs = new NodeRealizerConfigs();
  private Object userData;

  public GenericNodeRealizer()
  {
    config = configs.getDefaultConfig();
  }

  public static NodeRealizerConfigs getConfigs()
  {
    return configs;
  }

  public String getConfiguration()
  {
    return config.name;
  }

  /** Throws IllegalArgumentException for an unknown name. */
  public void setConfiguration(String name)
  {
    configs.applyConfig(this, name);
  }

  public Object getUserData()
  {
    return userData;
  }

  public void setUserData(Object userData)
  {
    this.userData = userData;
  }

  /** Live Map.Entry view of the style properties. */
  public Set getStyleProperties()
  {
    return styleProperties.entrySet();
  }

  public void setStyleProperty(String name, Object value)
  {
    styleProperties.put(name, value);
  }

  public void removeStyleProperty(String name)
  {
    styleProperties.remove(name);
  }
}
