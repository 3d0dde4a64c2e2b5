package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of an owner's contents at a place (the home photos carousel opened full screen,
 * EventsListViewModel): GET v2/places/contentsatplaces/detail through the events repository. The
 * params move to the page after it (page, start time, no more data), and each content becomes a
 * full-screen page row: a video page (1028) or a picture page (1023).
 */
public final class FetchEventsUseCase extends Single<List<ContentViewModel>> {
    public final ContentAtPlacesDetailQueryParam params;

    public FetchEventsUseCase(ContentAtPlacesDetailQueryParam params) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super List<ContentViewModel>> observer) {
        observer.onSubscribe(Disposables.empty());
        List<ContentViewModel> items;
        try {
            GenericPagedResponse<PhotosAtPlacesDTO> page = new SyncRepositoryHolder().getRepository().getFriends(params);
            params.setInitialRequestMillis(page.getInitialRequest());
            params.setNoMoreData(page.getNoMoreData());
            if (page.getNextPage() != null) {
                params.setPage(page.getNextPage());
            }
            items = new ArrayList<>();
            for (PhotosAtPlacesDTO photo : page.getElements()) {
                ContentViewModel item = new ContentViewModel();
                item.setItem(PhotosAtPlacesDTO.Companion.toContentDTO(photo));
                item.setType("video".equals(photo.getContentType()) ? 1028 : 1023);
                items.add(item);
            }
        } catch (Throwable error) {
            Logger.logError(error.getMessage(), error, null, 4, null);
            observer.onError(error);
            return;
        }
        observer.onSuccess(items);
    }
}
