package unnamed;

/**
 * One chat of a resend of album contents (UploadOperation's "chatsToResend",
 * v1/albums/chat/contents/resend). No caller fills one yet, so it carries no fields.
 */
public class ChatToResendDTO {
}
