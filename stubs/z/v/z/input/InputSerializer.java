// Stand-in for the outside GraphML library: reads values; sets the binding's result when it handles it.
package z.v.z.input;

public interface InputSerializer {
  void deserialize(ReadBinding binding) throws ReadException;
}
