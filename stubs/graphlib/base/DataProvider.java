// Stand-in for the outside graph library's data provider.
package graphlib.base;

/** Values stored for keys such as nodes or edges. */
public interface DataProvider {

	Object get(Object key);

	int getInt(Object key);

	double getDouble(Object key);
}
