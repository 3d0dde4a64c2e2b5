/*
 * A second empty composable body kept as one shared instance. When invoked, it only asks the
 * composer to skip to the end of its group, and only when that is allowed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class SecondLambda extends Lambda implements Function2 {
	public static final SecondLambda INSTANCE;

	public SecondLambda() {
		super(2);
	}

	@Override
	public Object invoke(Object composer, Object changed) {
		// Unboxes the generic arguments for the typed overload and returns Unit to satisfy
		// Function2.
		invoke((Composer) composer, ((Number) changed).intValue());
		return Unit.INSTANCE;
	}

	public final void invoke(Composer composer, int $changed) {
		// Only skip when nothing relevant changed and the composer allows skipping.
		if (($changed & 11 ^ 2) != 0 || !composer.getSkipping()) {
			// Since & binds before ^, a changed value of 2 gives (2 & 11) ^ 2 = 0 and may skip. A
			// value of 10 gives 10 ^ 2 = 8 and returns.
			return;
		}

		composer.skipToGroupEnd();
	}

	static {
		INSTANCE = new SecondLambda();
	}
}
