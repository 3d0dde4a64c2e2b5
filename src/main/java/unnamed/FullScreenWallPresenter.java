package unnamed;

import android.content.Intent;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

/**
 * The full-screen wall's presenter (FullScreenWallPresenterImpl): the pages of the wall posts the
 * screen was opened with (or of the home photos carousel), the shown post's likes, comments and
 * owner, its menu (download, report, delete from the wall), sharing, PDFs and the pages' players.
 */
public interface FullScreenWallPresenter {

    void init();

    String getSubtitle(Intent intent);

    void onItemsLoaded(List<ContentViewModel> items);

    void onPageChanged(List<ContentViewModel> items, int position);

    void bindItem(ContentViewModel item);

    void refresh();

    void onItemClick(ContentViewModel item);

    void loadPdf(ContentItem content);

    void toggleLike(ContentViewModel item);

    void showItemOptions(ContentViewModel item);

    void download(ContentItem content);

    void report(ContentViewModel item, ChatMessage reason);

    void deleteFromWall(ContentViewModel item);

    void share(ContentViewModel item, boolean inApp);

    void shareWithPeople(Intent data, int expiration);

    void startPlayer(ExoPlayer player);

    void stopPlayer(ExoPlayer player);

    void release(List<ContentViewModel> items);

    void onStart();

    void onStop();

    void onDestroy();
}
