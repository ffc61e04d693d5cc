/*
 * Declares setters that store a double, object, int or boolean value under a PropertyKey.
 */
package app.layout;

import z.C.V;

public interface ValueSetter extends V {
	public void setValue(PropertyKey key, double value);

	public void setValue(PropertyKey key, Object value);

	public void setValue(PropertyKey key, int value);

	public void setValue(PropertyKey key, boolean value);
}
