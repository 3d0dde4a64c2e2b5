package unnamed;

public final class ContentComment extends ServiceCallSingle {
   public ContentComment(ContentDTO content, String comment) {
      brd.h(content, "content");
      brd.h(comment, "comment");
      // Comments are added through addContentComment on a newly provided content repository.
      super(content, comment, new AddCommentFunction((new ContentRepositoryProvider()).getRepository()));
   }
}
