package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Collection;
import java.util.List;

/**
 * The album detail screen's presenter (PhotoAlbumPresenter2) as the screen (PhotoAlbumDetailActivity)
 * drives it: loading the album's contents and pages, the selection's actions (share, forward, add to an
 * album, remove), opening a content, and the album's facts the screen shows.
 */
public interface AlbumContract {

    void onStart();

    void onStop();

    void onDestroy();

    int getAlbumType();

    boolean isUnknownPlace(String id);

    void addPending(Content item);

    void loadContents();

    void addContentsToFiesta(List<ContentWrapper> items);

    void addSelectedContents(Collection<ContentWrapper> selection);

    ContentSearchParams getParams();

    void updateActionState(List<ContentWrapper> selection);

    void onContentClick(Activity v, int source, ContentWrapper item);

    void initialize();

    void onContentAction(Activity v, int source, ContentWrapper item);

    void onContentTapped(ContentWrapper wrapper);

    void onPlaceInfoClick();

    void showShareOptions(List<ContentWrapper> selection);

    void showResendOptions(List<ContentWrapper> selection);

    PhotoAlbum getAlbum();

    void sendContentAction(ContentWrapper item);

    void onUsersPicked(Intent data, int source);

    void onAddToFiestaResult(Intent intent, int source);

    void openContentFile(Context context, ContentWrapper wrapper);

    void hideLoading();

    /** The empty list's picture and text for a content mode (25 album, 50 shared, 75 chat). */
    IconTitleItem getEmptyView(int contentType);

    void loadNextPage(int firstVisibleItemPosition);

    void addSelectedToFiesta(List<ContentWrapper> selection);

    void forwardSelected(List<ContentWrapper> selection);

    void shareToUsersAndChats(Intent data);

    void removeSelected(List<ContentWrapper> selection);

    String getFilterCode();

    void searchAlbum(String query);

    void openPreview(ContentWrapper item, int adapterPosition, List<ContentWrapper> items);

    void onSelectionChanged(List<ContentWrapper> selection);
}
