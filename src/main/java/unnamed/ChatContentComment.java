/*
 * Builds a ServiceCallSingle for one content item and its comment text, sent through
 * CommentService.postReply with the content's id.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ChatContentComment extends ServiceCallSingle {
    public ChatContentComment(ContentItem content, String comment) {
        super(content, comment, new ChatCommentSender(new RepositoryHolder3().getRepository()));
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(comment, "comment");
    }
}
