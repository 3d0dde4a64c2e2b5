package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the interactions it receives to a buffered flow.
 */
public final class InteractionEmitter implements Digest {

	/**
	 * Buffers 16 items without suspending; when full, the oldest item is dropped, so tryEmit never
	 * fails because the buffer is full.
	 */
	public final MutableFlow<UserInteraction> interactions = FlowFactory.create(0, 16, OverflowPolicy.DROP_OLDEST, 1, null);

	@Override
	public Object emit2(UserInteraction interaction, Continuation2<? super UnitValue> completion) {
		Object object = this.getChannel().emit(interaction, completion);
		// Passes on the suspend marker so the caller suspends; otherwise the emit is complete.
		if (object == SuspendMarkers.suspendedMarker()) {
			return object;
		}
		return UnitValue.INSTANCE;
	}

	@Override
	public boolean tryEmit(UserInteraction interaction) {
		Intrinsics.checkNotNull(interaction, "interaction");
		return this.getChannel().tryEmit(interaction);
	}

	@Override
	public MutableFlow<UserInteraction> getChannel() {
		return this.interactions;
	}
}
