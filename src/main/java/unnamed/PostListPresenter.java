/*
 * Declares the calls PostListFragment makes on its presenter. Setup happens through tab, page,
 * screen size, loaders and media items. User actions cover like, share, report and download of a
 * ContentItem. Playback of the current media list is managed through media3 ExoPlayer instances,
 * and lifecycle hooks come last. Only signatures are given here, so call order and threading
 * depend on the implementation.
 */
package unnamed;

import android.content.Intent;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

/**
 * The full-screen pictures viewer's presenter (PostListFragment): the pages of a person's
 * pictures, likes, shares, reports, downloads and the pages' players.
 */
public interface PostListPresenter {

    void setTabId(int id);

    void setPage(int page);

    void initLoaders();

    void loadContent();

    void setMediaItems(List<ContentItem3> mediaItems);

    void setScreenSize(ScreenDTO screenDTO);

    void updateContentState(ContentItem contentItem);

    void toggleLike(ContentItem contentItem);

    void addPendingItem(ContentItem item);

    void sharePending(Intent intent, int code);

    void sendContentRequest(ContentItem contentItem, ChatMessage reason);

    void downloadContent(ContentItem item);

    void updatePlayback(List<ContentItem3> medias, int selectedMediaIndex);

    void releasePlayers(List<ContentItem3> list);

    void pausePlayer(ExoPlayer player);

    void resumePlayer(ExoPlayer player);

    void onStart();

    void onStop();

    void onDestroy();
}
