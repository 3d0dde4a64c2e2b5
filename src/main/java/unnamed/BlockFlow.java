/*
 * Adapts a suspending producer block into a ChannelFlow. On collection, ChannelFlow calls
 * collectTo, which runs the stored block against the producer scope, so whatever the block sends
 * lands in the channel that ChannelFlow buffers with the given capacity and overflow policy.
 * create rebuilds the flow around the same block when fusion changes the context or buffering.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.internal.ChannelFlow;

public class BlockFlow<T> extends ChannelFlow<T> {
    public final Function2<ProducerScope<? super T>, Continuation<? super Unit>, Object> block;

    public BlockFlow(Function2<? super ProducerScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block2, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        // The double cast through the raw Function2 drops the parameter's wildcard variance, so
        // the field can hold it.
        this.block = (Function2<ProducerScope<? super T>, Continuation<? super Unit>, Object>) (Function2) block2;
    }

    // Runs the block; hands back the suspension marker if it suspended, otherwise Unit.
    public static Object runBlock(BlockFlow blockFlow, ProducerScope producerScope, Continuation continuation) {
        Object result = blockFlow.block.invoke(producerScope, continuation);
        // Identity comparison against the marker. Passing the marker up tells the coroutine
        // machinery that collectTo itself suspended; any other result is replaced by Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }

    @Override
    public Object collectTo(ProducerScope<? super T> producerScope, Continuation<? super Unit> continuation) {
        return runBlock(this, producerScope, continuation);
    }

    @Override
    public ChannelFlow<T> create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new BlockFlow<>(this.block, context, capacity, onBufferOverflow);
    }
}
