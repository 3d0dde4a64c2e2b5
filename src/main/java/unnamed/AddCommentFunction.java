package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AddCommentFunction extends yqd implements tpd<ContentDTO, String, CommentDTO> {
   @Override
   public final CommentDTO invoke(ContentDTO p0, String p1) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      Intrinsics.checkNotNullParameter(p1, "p1");
      // The receiver must be a ContentRepository; the constructor below registers that class.
      return ((ContentRepository)this.receiver).addContentComment(p0, p1);
   }

   public AddCommentFunction(Object receiver) {
      // Arity 2 matches invoke's two arguments. The signature string names addContentComment with
      // the same types.
      super(2, receiver, ContentRepository.class, "addContentComment", "addContentComment(Lcom/garvenex/v2/dtos/ContentDTO;Ljava/lang/String;)Lcom/garvenex/v2/dtos/CommentDTO;", 0);
   }
}
