package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

/**
 * Shares one content item with the people picked on the people selection screen (the intent's
 * "users_selected"), for the chosen time (seconds; null: no end): the album service's share
 * (ShareSubmitRequest), the content filtered by its album as ContentDownloader's exports do.
 * With nobody picked it fails without a request.
 */
public final class DeleteContentUseCase extends Completable {

    public final Intent data;
    public final Long duration;
    public final ContentItem content;

    public DeleteContentUseCase(Intent data, Long duration, ContentItem content) {
        this.data = data;
        this.duration = duration;
        this.content = content;
    }

    public SharingSettings buildSettings(List<String> userIds) {
        ContentSearchParams filter = new ContentSearchParams();
        filter.setContentIds(new ArrayList<>(Collections.singletonList(content.getId())));
        if (content instanceof Content && ((Content) content).getFiestaId() != null) {
            AlbumFilter album = new AlbumFilter("f");
            album.setIds(new ArrayList<>(Collections.singletonList(((Content) content).getFiestaId())));
            filter.setFilterParamFiesta(album);
        }
        SharingSettings settings = new SharingSettings();
        settings.setContentParams(new ArrayList<>(Collections.singletonList(filter)));
        settings.setShareWith(userIds);
        settings.setExpirationTime(duration);
        return settings;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        ArrayList users = data != null ? data.getParcelableArrayListExtra("users_selected") : null;
        List<String> userIds = GarveNexUtils.getDistinctIds(users);
        if (userIds == null || userIds.isEmpty() || content == null) {
            Completable.error(new Exception("No users")).subscribe(observer);
            return;
        }
        new ShareSubmitRequest(buildSettings(userIds)).subscribe(observer);
    }
}
