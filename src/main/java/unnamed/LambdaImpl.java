/*
 * Base for coroutine lambdas: a ContinuationImpl that also reports a fixed arity as a
 * FunctionBase, with toString depending on whether a completion is set.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class LambdaImpl extends ContinuationImpl implements FunctionBase<Object> {
    private final int arity;

    public LambdaImpl(int arity, Continuation<Object> continuation) {
        super(continuation);
        this.arity = arity;
    }

    public int getArity() {
        return this.arity;
    }

    public String toString() {
        String text;
        // With no completion continuation, it prints the lambda's signature through Reflection.
        // Otherwise it uses ContinuationImpl's text.
        if (getCompletion() == null) {
            text = Reflection.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(text, "renderLambdaToString(this)");
        } else {
            text = super.toString();
        }
        return text;
    }

    /**
     * Creates a lambda with no completion, so toString takes the Reflection path.
     */
    public LambdaImpl(int arity) {
        this(arity, null);
    }
}
