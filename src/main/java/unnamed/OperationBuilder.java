package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the album operation bodies. An album operation names one album (the folder) as its
 * grouping (groupingInfo: the grouping filter narrowed to the folder) with the current query
 * (groupingQueryFilter). An add (and a share) also names the album's contents it acts on
 * (sharingContents: the query narrowed to the folder).
 * A chat operation names the chat and the content ids.
 */
public class OperationBuilder implements AlbumService {

    @Override
    public SharingSettings buildAlbumOperation(FiestaDto folder, AlbumFilter mp, ContentSearchParams np, boolean isAddOperation) {
        AlbumFilter album = mp != null ? mp.clone() : new AlbumFilter(AlbumFilter.FIESTAS);
        album.setIds(Collections.singletonList(folder.getFiestaId()));
        album.setNames(Collections.singletonList(folder.getFiestaName()));

        SharingSettings settings = new SharingSettings();
        settings.setGroupingInfoDTO(album);
        settings.setAlbumQueryParams(np);
        if (isAddOperation) {
            ContentSearchParams contents = np != null ? np.clone() : new ContentSearchParams();
            contents.setFilterParamFiesta(album);
            settings.setContentParams(Collections.singletonList(contents));
        }
        return settings;
    }

    @Override
    public SharingSettings buildAlbumOperationForShare(FiestaDto folder, AlbumFilter mp, ContentSearchParams np) {
        return buildAlbumOperation(folder, mp, np, true);
    }

    @Override
    public ChatContentRequest buildChatAlbumOperation(FiestaDto folder, AlbumFilter mp, SearchParams2 params) {
        List<String> ids = new ArrayList<>();
        if (folder.getContentDTOs() != null) {
            for (Content content : folder.getContentDTOs()) {
                ids.add(content.getId());
            }
        }
        ChatContentRequest request = buildChatContentOperation(ids, folder.getChatId());
        request.setFilterParams(params);
        return request;
    }

    @Override
    public ChatContentRequest buildChatContentOperation(List<String> contentIds, String chatId) {
        ChatContentRequest request = new ChatContentRequest();
        request.setChatId(chatId);
        request.setIds(contentIds);
        return request;
    }
}
