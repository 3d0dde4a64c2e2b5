package unnamed;

import android.app.Activity;
import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * What the photo album screens ask of the content downloader: load the selected contents (or a
 * chat's), share or export them, download a photo, video or PDF and open what was downloaded, and
 * open a content's comments or likes.
 */
public interface ContentDownloadService {

    Single<List<? extends ChatContent>> loadPhotoItems(List<ContentWrapper> wrappers, String chatId);

    Single<List<? extends ChatContent>> loadVideoItems(List<ContentWrapper> wrappers, String chatId);

    Single<List<? extends Content>> loadContents(List<ContentWrapper> wrappers);

    void uploadInBackground(List<ContentWrapper> wrappers);

    Single<ContentGroup> fetchContentPage(List<Content> contents, String privacy);

    void openImage(Activity current, DownloadedFile file);

    void openVideo(Activity current, DownloadedFile file);

    void openComments(Activity current, int photoAlbumFilterType, ContentWrapper wrapper);

    void openLikes(Activity current, int photoAlbumFilterType, ContentWrapper wrapper);

    Completable exportVideos(List<String> shareWith, Long expirationTime, List<Content> items, ContentSearchParams filter);

    Completable exportPhotos(List<String> shareWith, Long expirationTime, List<Content> items, ContentSearchParams filter);

    Single<DownloadedFile> downloadVideo(Context context, ContentItem item);

    Single<DownloadedFile> downloadPdf(Context context, ContentItem item);

    Single<DownloadedFile> downloadPhoto(Context context, ContentItem item);
}
