// Stand-in for the outside GraphML library: the state of one write.
package z.v.z.D;

import java.util.Iterator;
import java.util.List;

public class WriteContext extends z.v.z.Context {
  public WriteContext(final z.model.Graph graph, final WriteConfiguration configuration, final List handlerSerializers) {
    super(graph, configuration, handlerSerializers);
  }

  /** Writes the value through the first serializer that accepts it. */
  public void serialize(final Object value, final XmlOutput out) throws WriteException {
    for (final Iterator it = serializers.iterator(); it.hasNext();) {
      final OutputSerializer serializer = (OutputSerializer) it.next();
      if (serializer.canSerialize(value)) {
        serializer.serialize(value, out, this);
        return;
      }
    }
    throw new WriteException("No serializer for " + value.getClass().getName());
  }
}
