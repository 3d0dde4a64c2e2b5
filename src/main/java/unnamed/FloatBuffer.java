/*
 * Abstract float store read and written by index, with size, clear and copy supplied by
 * subclasses.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FloatBuffer {

	public abstract int size();

	public abstract float getFloat(int idx);

	public abstract void setFloat(int idx, float value);

	public abstract void clear();

	public abstract FloatBuffer copy();

	public FloatBuffer() {}

	public FloatBuffer(DefaultConstructorMarker marker) {
		this();
	}

}
