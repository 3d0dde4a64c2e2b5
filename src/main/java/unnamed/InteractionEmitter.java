/*
 * Implements a Compose interaction source backed by one shared flow with no replay and a 16-slot
 * buffer that drops its oldest entry on overflow. Both emit and tryEmit push into that flow, and
 * collectors read it through getInteractions.
 */
package unnamed;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Forwards the interactions it receives to a buffered flow.
 */
public final class InteractionEmitter implements MutableInteractionSource {

	/**
	 * With DROP_OLDEST a full buffer discards the oldest interaction instead of making emitters
	 * wait.
	 */
	public final MutableSharedFlow<Interaction> interactions = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

	@Override
	public Object emit(Interaction interaction, Continuation<? super Unit> completion) {
		Object object = this.getInteractions().emit(interaction, completion);
		// The suspension marker is passed back unchanged so the caller suspends; otherwise the
		// emit finished and Unit is returned.
		if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			return object;
		}
		return Unit.INSTANCE;
	}

	@Override
	public boolean tryEmit(Interaction interaction) {
		Intrinsics.checkNotNull(interaction, "interaction");
		return this.getInteractions().tryEmit(interaction);
	}

	@Override
	public MutableSharedFlow<Interaction> getInteractions() {
		return this.interactions;
	}
}
