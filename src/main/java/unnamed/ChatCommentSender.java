package unnamed;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ChatCommentSender extends FunctionReference
        implements Function2<ContentDTO, String, CommentDTO> {
        public ChatCommentSender(Object receiver) {
            // Arity 2 and this signature string describe addChatContentComment. The receiver must
            // be a ChatContentRepository, or invoke fails on the cast.
            super(2, receiver, ChatContentRepository.class, "addChatContentComment", "addChatContentComment(Lcom/garvenex/v2/dtos/ContentDTO;Ljava/lang/String;)Lcom/garvenex/v2/dtos/CommentDTO;", 0);
        }

        @Override
        public final CommentDTO invoke(ContentDTO chat, String message) {
            Intrinsics.checkNotNullParameter(chat, "p0");
            Intrinsics.checkNotNullParameter(message, "p1");
            return ((ChatContentRepository) this.receiver).addChatContentComment(chat, message);
        }
}
