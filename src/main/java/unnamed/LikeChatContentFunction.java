package unnamed;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.functions.Function1;

public final class LikeChatContentFunction extends FunctionReference
        implements Function1 {
    public final Content invoke(Content contentDTOItem) {
        // receiver is the object given to the constructor; anything but a CommentService fails
        // this cast.
        return ((CommentService) receiver).likeChatContent(contentDTOItem);
    }

    @Override
    public Object invoke(Object p0) {
        return invoke((Content) p0);
    }

    public LikeChatContentFunction(Object o) {
        // Arity 1, naming likeChatContent and its signature as the referenced method.
        super(1, o, CommentService.class, "likeChatContent",
                "likeChatContent(Lunnamed/Content;)Lunnamed/Content;", 0);
    }
}
