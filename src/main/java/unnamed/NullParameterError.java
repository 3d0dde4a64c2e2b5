/*
 * Error type whose message must not be null, checked on construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NullParameterError extends Error {
	public NullParameterError(final String message) {
		super(message);
		Intrinsics.checkNotNullParameter(message, "message");
	}
}
