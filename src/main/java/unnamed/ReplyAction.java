/*
 * Twelve reply-action constants; declaration order fixes each ordinal.
 */
package unnamed;

public enum ReplyAction {
    ANY,
    CALL,
    DO_NOT_FORWARD,
    FOLLOW_UP,
    FYI,
    FORWARD,
    NO_RESPONSE_NECESSARY,
    READ,
    REPLY,
    REPLY_TO_ALL,
    REVIEW,
    UNEXPECTED_VALUE;

    ReplyAction() {
    }
}
