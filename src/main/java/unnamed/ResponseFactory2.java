package unnamed;

/**
 * Builds request and reply packets from one packet spec.
 */
public interface ResponseFactory2 {
    ValueHolder<ColorCopyKt> createRequest(boolean userAction, PacketSpec packetSpec, int id);

    ValueHolder<ColorCopyKt> createReply(boolean userAction, PacketSpec packetSpec, int replySeqId);
}
