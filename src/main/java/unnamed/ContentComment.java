package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ContentComment extends ServiceCallSingle {
   public ContentComment(ContentDTO content, String comment) {
      Intrinsics.checkNotNullParameter(content, "content");
      Intrinsics.checkNotNullParameter(comment, "comment");
      // Comments are added through addContentComment on a newly provided content repository.
      super(content, comment, new AddCommentFunction((new ContentRepositoryProvider()).getRepository()));
   }
}
