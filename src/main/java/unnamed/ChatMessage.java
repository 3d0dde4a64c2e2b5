package unnamed;

/**
 * Why a content, review or comment is reported (the "report as inappropriate" / "report as spam"
 * menu entries of the full-screen viewers, the place reviews and the photo comments).
 */
public enum ChatMessage {
    INAPPROPRIATE,
    SPAM
}
