/*
 * Holds four Compose composable lambdas that are built once as static fields. Each wraps the
 * singleton content object of the matching LambdaNContent class through
 * ComposableLambdaKt.composableLambdaInstance. The getters on INSTANCE return these shared
 * objects, so every caller gets the same lambda instance. Three lambdas take only the Composer and
 * changed flags; the third also takes a SnackbarHostState first.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public final class ComposableSingletons
{

    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    /**
     * composableLambdaInstance returns a ComposableLambda, so the value is cast through the raw
     * Function2 to reach the typed interface.
     */
    public static Function2<Composer, Integer, Unit> lambda1Contents = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            -985535855,
            false,
            Lambda1Content.INSTANCE
    );

    public static Function2<Composer, Integer, Unit> lambda2Contents = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            -985535811,
            false,
            Lambda2Content.INSTANCE
    );

    /**
     * Typed as Function3 because Lambda3Content has arity 3, with the SnackbarHostState first.
     */
    public static Function3<SnackbarHostState, Composer, Integer, Unit> lambda3Contents = (Function3<SnackbarHostState, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(
            -985535107,
            false,
            Lambda3Content.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda4Contents = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            -985535036,
            false,
            Lambda4Content.INSTANCE);

    /**
     * Returns the static field itself rather than a new wrapper, so repeated calls yield the
     * identical object.
     */
    public final Function2<Composer, Integer, Unit> getLambda1()
    {
        return lambda1Contents;
    }

    public final Function2<Composer, Integer, Unit> getLambda2()
    {
        return lambda2Contents;
    }

    public final Function3<SnackbarHostState, Composer, Integer, Unit> getLambda3()
    {
        return lambda3Contents;
    }

    public final Function2<Composer, Integer, Unit> getLambda4()
    {
        return lambda4Contents;
    }
}
