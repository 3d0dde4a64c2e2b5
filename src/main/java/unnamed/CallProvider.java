/*
 * Declares a callable that combines Kotlin reflection and function-base contracts with modifier
 * flag queries.
 */
package unnamed;

import kotlin.reflect.KCallable;
import kotlin.jvm.internal.FunctionBase;

public interface CallProvider<A> extends KCallable<A>, FunctionBase<A> {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
