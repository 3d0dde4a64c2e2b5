package unnamed;

/**
 * An outgoing message that can carry a body entity.
 */
public interface HttpEntityRequest extends RequestMessage {
    MessageEntity getEntity();
    void setEntity(MessageEntity entity);
    /**
     * Whether the sender should wait for a continue response before sending the entity.
     */
    boolean expectContinue();
}
