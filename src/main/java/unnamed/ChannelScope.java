package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelCoroutine;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * ChannelScope is a convenience class that passes failures to channel close
 * and reports those the channel did not take.
 */
public final class ChannelScope<E> extends ChannelCoroutine<E> implements ProducerScope<E>
{
	/**
	 * The two true flags are passed through to AbstractChannelScope as given.
	 */
	public ChannelScope(CoroutineContext context, Channel<E> channel)
	{
		super(context, channel, true, true);
	}

	/**
	 * Closes the channel once the scope completes.
	 */
	@Override
	public void onCompleted(Unit value)
	{
		// On normal completion the channel is cancelled with no cause.
		getChannel().close(null);
	}

	@Override
	public void onCancelled(Throwable cause, boolean concurrencyFailure)
	{
		// close() returns false when the channel is already closed. Only then is the cause
		// reported, and not for concurrency failures, so no error is lost silently.
		if (!getChannel().close(cause))
		{
			if (!concurrencyFailure)
			{
				CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), cause);
			}
		}
	}

	@Override
	public boolean isActive()
	{
		return super.isActive();
	}
}
