// Stand-in for the outside GraphML library: what one read or write uses (handlers, serializers, lookups, listeners, properties).
package z.v.z;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Configuration {
  protected final List handlers = new ArrayList();
  protected final List serializers = new ArrayList();
  final Map lookups = new HashMap();
  final Map properties = new HashMap();
  private final List listeners = new ArrayList();

  public void registerLookup(final Class type, final Object value) {
    lookups.put(type, value);
  }

  /** The live list of listeners told at the start and end of a document. */
  public List getListeners() {
    return listeners;
  }

  /** The live list of handlers. */
  public List getHandlers() {
    return handlers;
  }

  public void setProperty(final Object key, final Object value) {
    properties.put(key, value);
  }
}
