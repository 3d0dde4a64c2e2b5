/*
 * Small helpers over the Compose runtime Composer: reading the compound key hash, fetching the
 * current recompose scope and marking it used, throwing applier errors, and building a
 * CompositionContext inside a replaceable group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.RecomposeScope;

public final class ComposerHelpersKt
{
	public static final int getNodeIndex(Composer composer, int key) {
		// key is ignored; the result depends only on the composer's current position.
		return composer.getCompoundKeyHash();
	}
	
	public static final RecomposeScope requireRecomposeScope(Composer composer, int slot)
	{
		RecomposeScope scope = composer.getRecomposeScope();
		if (scope != null)
		{
			composer.recordUsed(scope);
			return scope;
		}
		else
		{
			throw new IllegalStateException("no recompose scope found".toString());
		}
	}
	
	public static final void throwInvalidApplier()
	{
		throw new IllegalStateException("Invalid applier".toString());
	}
	
	public static final CompositionContext readCurrentValue(Composer composer, int key) {
		// The start and end calls must stay paired around buildContext so the group structure
		// stays balanced.
		composer.startReplaceableGroup(-1359198498);
		CompositionContext current = composer.buildContext();
		composer.endReplaceableGroup();
		return current;
	}
}
