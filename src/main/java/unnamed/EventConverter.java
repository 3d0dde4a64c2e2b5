/*
 * Converts between the two OpenCensus message-event forms, MessageEvent and NetworkEvent, in
 * either direction. Each method returns its input unchanged when it is already the target type.
 * Otherwise it builds a new event with the mapped direction, the same message id and both sizes.
 */
package unnamed;

import io.opencensus.internal.Utils;
import io.opencensus.trace.BaseMessageEvent;
import io.opencensus.trace.MessageEvent;
import io.opencensus.trace.NetworkEvent;

public final class EventConverter {

  /**
   * The event must not be null; an event that is neither a MessageEvent nor a NetworkEvent fails
   * the cast below with ClassCastException.
   */
  public static MessageEvent toReceivedSentEvent(BaseMessageEvent event) {
    Utils.checkNotNull(event, "event");
    if (event instanceof MessageEvent) {
      return (MessageEvent) event;
    }
    NetworkEvent converter = (NetworkEvent) event;
    return MessageEvent
        .builder(
            converter.getType() == NetworkEvent.Type.RECV
                ? MessageEvent.Type.RECEIVED
                : MessageEvent.Type.SENT,
            converter.getMessageId())
        .setUncompressedMessageSize(converter.getUncompressedMessageSize())
        .setCompressedMessageSize(converter.getCompressedMessageSize())
        .build();
  }

  public static NetworkEvent toRecvSentEvent(BaseMessageEvent event) {
    Utils.checkNotNull(event, "event");
    if (event instanceof NetworkEvent) {
      return (NetworkEvent) event;
    }
    MessageEvent converter = (MessageEvent) event;
    return NetworkEvent
        .builder(converter.getType() == MessageEvent.Type.RECEIVED
            ? NetworkEvent.Type.RECV
            : NetworkEvent.Type.SENT, converter.getMessageId())
        .setUncompressedMessageSize(converter.getUncompressedMessageSize())
        .setCompressedMessageSize(converter.getCompressedMessageSize())
        .build();
  }
}
