/*
 * Empty abstract base whose marker constructor just delegates to the no-argument constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseModel2 {

	public BaseModel2() {
	}

	public BaseModel2(DefaultConstructorMarker marker) {
		this();
	}
}
