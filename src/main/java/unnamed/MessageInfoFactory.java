/*
 * Singleton MessageInfoProvider for protobuf lite messages. It rejects classes that don't extend
 * GeneratedMessageLite, and otherwise asks the class's default instance to build its MessageInfo.
 */
package unnamed;

public class MessageInfoFactory implements MessageInfoProvider {

    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    public static MessageInfoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public MessageInfo messageInfoFor(Class<?> messageClass) {
        // An unsupported class throws IllegalArgumentException before any reflection is attempted.
        if (!GeneratedMessageLite.class.isAssignableFrom(messageClass)) {
            throw new IllegalArgumentException(
                    "Unsupported message type: " + messageClass.getName());
        }

        try {
            return (MessageInfo) GeneratedMessageLite.getDefaultInstance(messageClass
                    .asSubclass(GeneratedMessageLite.class))
                    .buildMessageInfo();
        } catch (Exception e) {
            // Any failure, such as reflection errors, is rethrown as a RuntimeException naming the
            // class.
            throw new RuntimeException("Unable to get message info for "
                    + messageClass.getName(), e);
        }
    }

    @Override
    public boolean isSupported(Class<?> messageType) {
        // Uses the same test as messageInfoFor, so callers can check first and avoid the
        // exception.
        return GeneratedMessageLite.class.isAssignableFrom(messageType);
    }
}
