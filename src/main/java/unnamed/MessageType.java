package unnamed;

/**
 * Kind of a chat message; its value is what ChatMessage2.type holds.
 */
public enum MessageType {
    INVALID(-1),
    TEXT(0),
    IMAGE(1),
    VIDEO(2),
    AUDIO(3),
    STICKER(4),
    LOCATION(5),
    SYSTEM(6),
    SEPARATOR(7);

    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
