package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AddCommentFunction extends FunctionReferenceImpl implements Function2 {
   public final Comment invoke(ContentItem p0, String p1) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      Intrinsics.checkNotNullParameter(p1, "p1");
      // The receiver must be a CommentService; the constructor below registers that class.
      return ((CommentService)this.receiver).postComment(p0.getId(), p1);
   }

   @Override
   public Object invoke(Object p0, Object p1) {
      return invoke((ContentItem) p0, (String) p1);
   }

   public AddCommentFunction(Object receiver) {
      // Arity 2 matches invoke's two arguments. The signature string names the content comment call
      // with the same types.
      super(2, receiver, CommentService.class, "postComment", "postComment(Ljava/lang/String;Ljava/lang/String;)Lunnamed/Comment;", 0);
   }
}
