package unnamed;

/**
 * Builds the request bodies of the album operations: the sharing settings of an album (add, update,
 * share) and the chat content requests. AlbumServiceImpl and PhotoAlbumPresenter3 use it;
 * OperationBuilder implements it.
 */
public interface AlbumService {

    SharingSettings buildAlbumOperation(FiestaDto folder, AlbumFilter mp, ContentSearchParams np, boolean isAddOperation);

    SharingSettings buildAlbumOperationForShare(FiestaDto folder, AlbumFilter mp, ContentSearchParams np);

    ChatContentRequest buildChatAlbumOperation(FiestaDto folder, AlbumFilter mp, SearchParams2 params);

    ChatContentRequest buildChatContentOperation(java.util.List<String> contentIds, String chatId);
}
