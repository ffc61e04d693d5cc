// Stand-in for the outside GraphML library: the configuration of one read.
package z.v.z.input;

public class ReadConfiguration extends z.v.z.Configuration {
  public void addHandler(final InputHandler handler) {
    handlers.add(handler);
  }

  public void addSerializer(final InputSerializer serializer) {
    serializers.add(serializer);
  }
}
