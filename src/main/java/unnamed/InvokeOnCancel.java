/*
 * Adapts a one-argument function into a coroutine cancellation handler, passing the cancellation
 * cause straight to it. The generic invoke casts its argument to Throwable and returns Unit.
 * toString shows the handler's class name and this object's hex address.
 */
package unnamed;

import kotlinx.coroutines.DebugStringsKt;

import kotlinx.coroutines.CancelHandler;

import kotlin.Unit;

public final class InvokeOnCancel implements CancelHandler
{
    public final UnaryFunction<Throwable, Unit> handler;

    public InvokeOnCancel(UnaryFunction<? super Throwable, Unit> handler)
    {
        super();
        this.handler = (UnaryFunction)handler;
    }

    @Override
    public void invoke(Throwable cause)
    {
        this.handler.invoke(cause);
    }

    public Object invoke(Object obj)
    {
        this.invoke((Throwable)obj);
        return Unit.INSTANCE;
    }

    @Override
    public String toString()
    {
        return "InvokeOnCancel[" + DebugStringsKt.getClassSimpleName(this.handler) + '@' + DebugStringsKt.getHexAddress(this) + ']';
    }
}
