package unnamed;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ChatCommentSender extends FunctionReference
        implements Function2 {
        public ChatCommentSender(Object receiver) {
            // Arity 2 and this signature string describe postReply (the chat content's comment call).
            // The receiver must be a CommentService, or invoke fails on the cast.
            super(2, receiver, CommentService.class, "postReply", "postReply(Ljava/lang/String;Ljava/lang/String;)Lunnamed/Comment;", 0);
        }

        public final Comment invoke(ContentItem chat, String message) {
            Intrinsics.checkNotNullParameter(chat, "p0");
            Intrinsics.checkNotNullParameter(message, "p1");
            return ((CommentService) this.receiver).postReply(chat.getId(), message);
        }

        @Override
        public Object invoke(Object p0, Object p1) {
            return invoke((ContentItem) p0, (String) p1);
        }
}
