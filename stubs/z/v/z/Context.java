// Stand-in for the outside GraphML library: the state of one read or write.
package z.v.z;

import java.util.ArrayList;
import java.util.List;

public class Context {
  protected final Configuration configuration;
  private final z.model.Graph graph;
  /** The configuration's serializers first, then the handler-wide ones. */
  protected final List serializers;

  protected Context(final z.model.Graph graph, final Configuration configuration, final List handlerSerializers) {
    this.graph = graph;
    this.configuration = configuration;
    serializers = new ArrayList(configuration.serializers);
    serializers.addAll(handlerSerializers);
  }

  public Object lookup(final Class type) {
    return configuration.lookups.get(type);
  }

  public Object getProperty(final Object key) {
    return configuration.properties.get(key);
  }

  /** The configuration's handlers. */
  public List getHandlers() {
    return configuration.getHandlers();
  }

  public z.model.Graph getGraph() {
    return graph;
  }
}
