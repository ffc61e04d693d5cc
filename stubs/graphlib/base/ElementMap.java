// Stand-in for the outside graph library: values stored per node or edge, the common part of its node and edge maps.
package graphlib.base;

import java.util.HashMap;

/** Values stored per key; unset numbers read 0. */
public class ElementMap implements DataProvider {

	private final HashMap values = new HashMap();

	public Object get(Object key) {
		return values.get(key);
	}

	public int getInt(Object key) {
		Number value = (Number) values.get(key);
		return value == null ? 0 : value.intValue();
	}

	public double getDouble(Object key) {
		Number value = (Number) values.get(key);
		return value == null ? 0 : value.doubleValue();
	}

	public void set(Object key, Object value) {
		values.put(key, value);
	}

	public void setInt(Object key, int value) {
		values.put(key, Integer.valueOf(value));
	}

	public void setDouble(Object key, double value) {
		values.put(key, Double.valueOf(value));
	}
}
