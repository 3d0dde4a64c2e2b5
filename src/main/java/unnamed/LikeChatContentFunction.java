package unnamed;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.functions.Function1;

public final class LikeChatContentFunction extends FunctionReference
        implements Function1<PhotoAlbumContentDTO, PhotoAlbumContentDTO> {
    @Override public final PhotoAlbumContentDTO invoke(PhotoAlbumContentDTO contentDTOItem) {
        // receiver is the object given to the constructor; anything but a LikeChatRepository fails
        // this cast.
        return ((LikeChatRepository) receiver).likeChatContent(contentDTOItem);
    }

    public LikeChatContentFunction(Object o) {
        // Arity 1, naming likeChatContent and its signature as the referenced method.
        super(1, o, LikeChatRepository.class, "likeChatContent",
                "likeChatContent(Lcom/garvenex/v2/dtos/PhotoAlbumContentDTO;)Lcom/garvenex/v2/dtos/PhotoAlbumContentDTO;", 0);
    }
}
