/*
 * Shared field-free receiver that passes each payload to ViewCompat.handleContent and returns that
 * same payload.
 */
package unnamed;

public final class DefaultContentReceiver implements ContentReceiveBehavior
{
	public static final DefaultContentReceiver INSTANCE = new DefaultContentReceiver();
	
	
	@Override
	public final ContentPayload onReceiveContent(ContentPayload payload)
	{
		ViewCompat.handleContent(payload);
		return payload;
	}
	
}
