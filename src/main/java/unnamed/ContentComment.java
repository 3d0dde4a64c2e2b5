package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ContentComment extends ServiceCallSingle {
   public ContentComment(ContentItem content, String comment) {
      // Comments are added through postComment on a newly provided comment service.
      super(content, comment, new AddCommentFunction((new RepositoryHolder3()).getRepository()));
      Intrinsics.checkNotNullParameter(content, "content");
      Intrinsics.checkNotNullParameter(comment, "comment");
   }
}
