/*
 * Holds a single resource id constant, assigned in a static initializer.
 */
package unnamed;

public final class ResourceIds4 {

	public static final int resourceId;

	static {
		resourceId = 2130968895;
	}
}
