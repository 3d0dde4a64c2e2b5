/*
 * Holds two composable lambdas, each built once when the class loads by wrapping a stateless
 * lambda singleton with composableLambdaInstance. The getters on INSTANCE return these shared
 * static objects.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons2 {

	public static final ComposableSingletons2 INSTANCE = new ComposableSingletons2();

	/**
	 * Created in a static initializer, so every caller shares this one wrapper around FirstLambda.
	 */
	public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt
			.composableLambdaInstance(
					-985542766,
					false,
					FirstLambda.INSTANCE);

	public final Function2<Composer, Integer, Unit>
	getLambda1$app_prodRelease() {
		// Reads the static field through the instance, so any instance would return the same
		// lambda.
		return this.lambda1;
	}

	public static Function2<Composer, Integer, Unit>
			lambda2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt
			.composableLambdaInstance(
					-985548415,
					false,
					SecondLambda.INSTANCE);

	/**
	 * Returns the static lambda2 that wraps SecondLambda, created once like lambda1.
	 */
	public final Function2<Composer, Integer, Unit>
	getLambda2$app_prodRelease() {
		return this.lambda2;
	}

}
