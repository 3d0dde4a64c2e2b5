package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface CallProvider<A> extends GenericContract<A>, FunctionBase<A> {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    /**
     * Redeclared here because both parent types supply isSuspend.
     */
    @Override
    boolean isSuspend();
}
