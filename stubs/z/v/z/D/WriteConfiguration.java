// Stand-in for the outside GraphML library: the configuration of one write.
package z.v.z.D;

public class WriteConfiguration extends z.v.z.Configuration {
  public void addHandler(final OutputHandler handler) {
    handlers.add(handler);
  }

  public void addSerializer(final OutputSerializer serializer) {
    serializers.add(serializer);
  }
}
