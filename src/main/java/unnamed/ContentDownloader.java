/*
 * Implements the content service: it unwraps ContentWrapper lists into plain Content lists and
 * hands them to UseCaseExecutor as request objects, which come back as RxJava Single or
 * Completable streams. It also groups items by fiesta id to build sharing requests, starts the
 * comment and like screens, and posts download notifications. Each entry point checks its list or
 * item first, and null or empty input yields an error stream instead of a request. Download
 * methods post an ongoing notification before returning the download stream.
 * notifyDownloadComplete and notifyDownloadFailed later post under the same id 7483 as
 * showNotification, so they replace that progress notification.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.misc.GarvenexFileProvider;
import com.garvenex.v2.ui.activities.ContentCommentDetailsActivity;
import com.garvenex.v2.ui.activities.ContentLikesActivity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ContentDownloader implements  ContentDownloadService {

    /**
     * Component obtained from ClientProvider when the instance is created; only uploadIds uses it,
     * to reach the user repository.
     */
    public final AppComponent scheduler = ClientProvider.getClient();
    /**
     * These three fields are set only by downloadPdf; until then they hold 0 and null, which the
     * getters at the end return as is.
     */
    public int notificationId;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;


    /**
     * Passes the ids of the wrapped contents to the repository's checkPictures, together with an
     * EventCodeResult built from two fixed numbers. A null or empty list does nothing. Wrappers
     * without content are dropped by extractContentIds, so the id list can be shorter than the
     * input.
     */
    private void uploadIds(List<ContentWrapper> wrappers){
        if (wrappers != null && !wrappers.isEmpty()) {

            List<String> ids = extractContentIds(wrappers);

            scheduler.getUserRepository()
                    .checkPictures(ids, new EventCodeResult(
                            9350,
                            9351
                    ));
        }
    }


    /**
     * Predicate used by buildFilters to find an already built filter whose fiesta id list holds
     * this content's fiesta id.
     */
    private boolean matchesFilter(Content content, ContentSearchParams filter) {
        return containsFiestaId(content, filter);
    }

    @Override
    public Single<List<? extends ChatContent>> loadPhotoItems(List<ContentWrapper> wrappers,
                                                              final String nextPageToken) {
        // Null or empty input returns an error Single with "No items" and runs no request. If
        // every wrapper lacks content, an empty list still goes to ChatContentsSingle.
        if (wrappers != null && !wrappers.isEmpty()) {

            List<Content> contents = extractContents(wrappers);
            return UseCaseExecutor.execute(new ChatContentsSingle(nextPageToken, contents));
        } else {
            return Single.error(new Exception("No items"));
        }
    }

    @Override
    public Single<List<? extends ChatContent>> loadVideoItems(List<ContentWrapper> wrappers,
                                                              final String nextPageToken) {
        // Same path as loadPhotoItems, building the same ChatContentsSingle request from the
        // unwrapped contents and paging token.
        if (wrappers != null && !wrappers.isEmpty()) {
            List<Content> contents = extractContents(wrappers);

            return UseCaseExecutor.execute(new ChatContentsSingle(nextPageToken, contents));
        } else {
            return Single.error(new Exception("No items"));
        }
    }

    @Override
    public Single<List<? extends Content>> loadContents(List<ContentWrapper> wrappers) {
        // Runs a ContentListRequest on the unwrapped contents, with no paging token; null or empty
        // input gives the "No items" error Single.
        if (wrappers != null && !wrappers.isEmpty()) {
            List<Content> contents = extractContents(wrappers);

            return UseCaseExecutor.execute(new ContentListRequest(contents));
        } else {
            return Single.error(new Exception("No items"));
        }
    }

    @Override
    public void uploadInBackground(List<ContentWrapper> wrappers) {
        // Starts a new raw thread on each call and returns at once; the caller gets no result or
        // error signal from the upload.
        new Thread(() -> uploadIds(wrappers)).start();

    }

    @Override
    public Single<ContentGroup> fetchContentPage(List<Content> contents,
                                                 String nextPageToken) {
        // Takes contents that are already unwrapped, unlike the loaders above, and runs a
        // PostCreateSingle with the paging token.
        if (contents != null && !contents.isEmpty()) {
            return UseCaseExecutor.execute(new PostCreateSingle(contents, nextPageToken));
        } else {
            return Single.error(new Exception("No items"));
        }
    }


    /**
     * Collects getId() of each wrapper's content in input order and skips wrappers whose content
     * is null. The list and its elements must be non-null.
     */
    public final List<String> extractContentIds(List<ContentWrapper> contents) {
        List<String> ids = new ArrayList<>();
        for (ContentWrapper wrapper : contents) {
            Content content = wrapper.getContent();
            if (content != null) {
                ids.add(content.getId());
            }
        }
        return ids;
    }

    /**
     * Same walk as extractContentIds but keeps the Content objects; the result is a new list, so
     * adding to or removing from it leaves the input unchanged.
     */
    public final List<Content> extractContents(List<ContentWrapper> contents) {
        List<Content> wrappers = new ArrayList<>();
        for (ContentWrapper wrapper : contents) {
            Content content = wrapper.getContent();
            if (content != null) {
                wrappers.add(content);
            }
        }
        return wrappers;
    }

    /**
     * Groups items into one ContentSearchParams per fiesta id, each holding an AlbumFilter named
     * "f" with that fiesta id and the ids of all items that share it. Example: items A (fiesta 2),
     * B (fiesta 1), C (fiesta 2) are sorted to B, A, C and yield two filters: fiesta 1 with [B],
     * then fiesta 2 with [A, C]. Null or empty input returns null, not an empty list.
     */
    public final List<ContentSearchParams> buildFilters(List<Content> items) {
        if (items != null && !items.isEmpty()) {

            // Sorts the caller's list itself, so the caller sees the new order afterwards.
            sortByFiestaId(items);

            List<ContentSearchParams> filters = new ArrayList<>();

            for (Content item : items) {

                // Collections2.filter returns a live view over filters, so reading it scans every
                // filter built so far for this item's fiesta id.
                Collection<ContentSearchParams> filtered = Collections2.filter(filters, currentFilter -> matchesFilter(item, currentFilter));

                if (filtered == null || filtered.isEmpty()) {

                    // No match yet: start a new filter for this fiesta id, with this item as its
                    // first content id.
                    AlbumFilter paramFiesta = new AlbumFilter("f");
                    paramFiesta.setIds(new ArrayList<>());
                    paramFiesta.getIds().add(item.getFiestaId());

                    ContentSearchParams filter = new ContentSearchParams();
                    filter.setFilterParamFiesta(paramFiesta);
                    filter.setContentIds(new ArrayList<>());
                    filter.getContentIds().add(item.getId());

                    filters.add(filter);

                } else {
                    // A new filter is only created when no filter holds the fiesta id, so there is
                    // at most one match; the item's id joins it.
                    ContentSearchParams filter = Iterables.get(filtered, 0);
                    filter.getContentIds().add(item.getId());
                }
            }
            return filters;
        } else {
            return null;
        }
    }

    /**
     * Sorts in place by ascending fiesta id. Any pair where an item or its fiesta id is null
     * compares as equal.
     */
    public final void sortByFiestaId(List<Content> items) {
        Collections.sort(
                items,
                (t1, t2) -> {
                    if (   t1 != null && t1.getFiestaId() != null
                            && t2 != null && t2.getFiestaId() != null) {
                        return t1.getFiestaId().compareTo(t2.getFiestaId());
                    }
                    return 0;
                });
    }

    /**
     * Returns false instead of throwing when the filter, its fiesta AlbumFilter or that filter's
     * id list is null. The content itself must be non-null.
     */
    public final boolean containsFiestaId(Content content, ContentSearchParams currentFilter) {
        return  currentFilter != null
                && currentFilter.getFilterParamFiesta() != null
                && currentFilter.getFilterParamFiesta().getIds() != null
                && currentFilter.getFilterParamFiesta().getIds().contains(content.getFiestaId());
    }

    @Override
    public void openImage(Activity current, DownloadedFile file) {
        if (file != null) {
            Uri uri = GarvenexFileProvider.toProviderUri(current, Uri.parse(file.getLocalPath()));
            notifyDownloadComplete(current, uri, file.getName(), "image/*", R.string.lbl_downloading_image);
        }
    }

    @Override
    public void openVideo(Activity current, DownloadedFile file) {
        if (file != null) {
            Uri uri = GarvenexFileProvider.toProviderUri(current, Uri.parse(file.getLocalPath()));
            notifyDownloadComplete(current, uri, file.getName(), "video/*", R.string.lbl_downloading_video);
        }
    }

    @Override
    public void openComments(Activity current, int photoAlbumFilterType, ContentWrapper wrapper) {
        // Passes color resource ids, not resolved color values. The wrapper must be non-null.
        startCommentsActivity(current, photoAlbumFilterType, wrapper.getContent(), R.color.feed_color, R.color.feed_color_dark);
    }

    public final void startCommentsActivity(Activity current,
                                       int photoAlbumFilterType,
                                       final Content wrapper,
                                       final int toolbarColor,
                                       final int statusBarColor) {
        // Puts the content, the filter type and two color resource ids into extras under fixed
        // string keys.
        Intent intent = new Intent(current, ContentCommentDetailsActivity.class);
        // With CLEAR_TOP, an existing instance of this screen in the task is brought forward and
        // the activities above it are closed, instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // This compiles only against a Parcelable or Serializable putExtra overload, so Content
        // must be one of those.
        intent.putExtra("content_key", wrapper);
        intent.putExtra("photo_album_filter_type", photoAlbumFilterType);
        intent.putExtra("toolbar_color_key", toolbarColor);
        intent.putExtra("status_bar_color_key", statusBarColor);
        current.startActivity(intent);
    }

    @Override
    public void openLikes(Activity current, int photoAlbumFilterType, ContentWrapper wrapper) {
        // Same as openComments, but it targets the likes screen.
        startLikesActivity(current, photoAlbumFilterType, wrapper.getContent(), R.color.feed_color, R.color.feed_color_dark);
    }

    public final void startLikesActivity(Activity current,
                                    int photoAlbumFilterType,
                                    final Content wrapper,
                                    final int toolbarColor,
                                    final int statusBarColor) {
        // Uses the same extra keys and flag as startCommentsActivity, so both screens receive
        // their data in the same shape.
        Intent intent = new Intent(current, ContentLikesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("content_key", wrapper);
        intent.putExtra("photo_album_filter_type", photoAlbumFilterType);
        intent.putExtra("toolbar_color_key", toolbarColor);
        intent.putExtra("status_bar_color_key", statusBarColor);
        current.startActivity(intent);
    }

    @Override
    public Completable exportVideos(List<String> shareWith, Long expirationTime, List<Content> items, ContentSearchParams filter) {

        // Needs at least one recipient and one item; otherwise it returns an error Completable
        // with "No items".
        if (shareWith != null && !shareWith.isEmpty() && items != null && !items.isEmpty()) {

            SharingSettings settings = buildExportRequest(shareWith, expirationTime, items);

            return UseCaseExecutor.execute(new ShareSubmitRequest(settings));
        }
        else {
            return Completable.error(new Exception("No items"));
        }
    }

    public final SharingSettings buildExportRequest(List<String> shareWith,
                                               Long expirationTime,
                                               List<Content> items) {
        // Combines the per-fiesta filters from buildFilters with the recipients and expiry as
        // given, so a null expirationTime is passed through. Because buildFilters sorts items in
        // place, the caller's list is reordered.
        SharingSettings settings = new SharingSettings();
        settings.setContentParams(buildFilters(items));
        settings.setShareWith(shareWith);
        settings.setExpirationTime(expirationTime);
        return settings;
    }

    @Override
    public Completable exportPhotos(List<String> shareWith, Long expirationTime, List<Content> items, ContentSearchParams filter) {
        // Same checks and settings as exportVideos, but submitted through AlbumOperationRequest
        // instead of ShareSubmitRequest.
        if (shareWith != null && !shareWith.isEmpty() && items != null && !items.isEmpty()) {

            SharingSettings settings = buildExportRequest(shareWith, expirationTime, items);

            return UseCaseExecutor.execute(new AlbumOperationRequest(settings));
        }
        else {
            return Completable.error(new Exception("No items"));
        }
    }

    @Override
    public Single<DownloadedFile> downloadVideo(Context context, ContentItem item) {
        // The progress notification is posted here, synchronously, so it appears even if the
        // returned Single is never subscribed. A missing item or URL gives an error Single with an
        // empty Throwable and posts no notification.
        if (item != null && item.getUrl() != null) {

            showNotification(
                    context,
                    context.getString(R.string.lbl_photo_album_download_video),
                    context.getString(R.string.lbl_in_progress)
            );

            return UseCaseExecutor.execute(new DownloadTask(item));
        } else {
            return Single.error(new Throwable());
        }
    }

    @Override
    public Single<DownloadedFile> downloadPdf(Context context, ContentItem item) {
        if (item != null && item.getUrl() != null) {

            // Unlike the other downloads, this keeps id 1897, the manager and the builder in
            // fields, which the getters expose so the notification can be updated later.
            notificationId = 1897;
            notificationManager =  (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Uses the item text as the file name, or falls back to "PDF-" followed by the current
            // epoch milliseconds when there is no text.
            final String fileName = item.getText() != null
                    ? item.getText()
                    : "PDF-" + System.currentTimeMillis();

            notificationBuilder = createNotificationBuilder(context,
                    fileName,
                    String.format(
                            "%s %s",
                            context.getString(R.string.lbl_downloading_pdf),
                            fileName));

            notificationManager.notify(notificationId, notificationBuilder.build());

            return UseCaseExecutor.execute(new DownloadTask(item));
        }
        else {
            return Single.error(new Throwable());
        }
    }

    @Override
    public Single<DownloadedFile> downloadPhoto(Context context, ContentItem item) {
        // Same flow as downloadVideo with the photo strings; its error carries the message "No URL
        // for download" instead of an empty Throwable.
        if (item != null && item.getUrl() != null) {

            showNotification(
                    context,
                    context.getString(R.string.lbl_photo_album_download_photo),
                    context.getString(R.string.lbl_downloading_image)
            );

            return UseCaseExecutor.execute(new DownloadTask(item));
        }
        else {
            return Single.error(new Throwable("No URL for download"));
        }
    }

    public void showNotification(Context context, String title, String message) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 7483 is shared with notifyDownloadComplete and notifyDownloadFailed, so each post
        // replaces the previous notification instead of stacking.
        mNotificationManager.notify(7483, createNotificationBuilder(
                context,
                title,
                message
        ).build());
    }

    public final NotificationCompat.Builder createNotificationBuilder(Context context,
                                                                 String title,
                                                                 String message) {

        final String CHANNEL_ID = "UPLOAD_NOTIFICATION_CHANNEL";
        // The channel must exist before posting, because on API 26 and later a notification for a
        // channel that does not exist is not shown.
        createChannel(CHANNEL_ID);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);

        notificationBuilder.setContentTitle(title)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.ic_file_download_white_24dp);

        // Indeterminate mode shows a moving bar and ignores max and progress; the completion and
        // failure methods turn it off with setProgress(0, 0, false).
        notificationBuilder.setProgress(0, 0, true);
        notificationBuilder.setChannelId(CHANNEL_ID);

        return notificationBuilder;
    }

    public final void createChannel(final String CHANNEL_ID) {

        // Runs on every builder creation. Creating a channel whose id already exists only updates
        // its name and description, so repeated calls do not create duplicates. Below API 26
        // nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Uses the application context rather than the caller's, so the channel does not
            // depend on which context asked for the builder.
            Context context = GarveNexApplication.getInstance().getApplicationContext();

            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null) {

                final String NAME = context.getString(R.string.garvenex_app_name);
                final String DESCRIPTION = context.getString(R.string.garvenex_app_name);
                final int IMPORTANCE = NotificationManager.IMPORTANCE_HIGH;

                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, NAME, IMPORTANCE);
                mChannel.setDescription(DESCRIPTION);
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                mChannel.enableVibration(true);

                notificationManager.createNotificationChannel(mChannel);
            }
        }
    }

    public void notifyDownloadComplete(Context context,
                                          Uri providerUri,
                                          String name,
                                          String mimeType,
                                          int titleId) {
        // Reposts under id 7483 to replace the progress notification with a finished one. A tap
        // opens the file with ACTION_VIEW and the given MIME type. name must be non-null.
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder mBuilder = createNotificationBuilder(
                context,
                context.getString(titleId),
                context.getString(R.string.lbl_in_progress)
        );

        Intent intent = new Intent(Intent.ACTION_VIEW, providerUri);
        // The read grant lets the viewing app open the provider Uri. setDataAndType keeps the Uri
        // while adding the type, because setType alone would clear the data.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(providerUri, mimeType);
        // Using the current time truncated to int as the request code makes PendingIntents from
        // separate calls distinct in most cases, so an older notification's Uri is not reused.
        PendingIntent pIntent = PendingIntent.getActivity(
                context,
                (int) System.currentTimeMillis(),
                intent,
                GarveNexApplication.getInstance().getImmutableFlag()
        );

        mBuilder.setContentIntent(pIntent);
        // Removes the indeterminate bar that createNotificationBuilder started.
        mBuilder.setProgress(0, 0, false);
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        String finishDownloadingText = context.getString(R.string.msg_info_finish_download);
        // An empty name shows only the finish text; a name such as "a.jpg" gives "finish text:
        // a.jpg".
        if (name.isEmpty()) {
            mBuilder.setContentText(String.format(LocaleProvider.getLocale(), "%s", finishDownloadingText));
        }
        else {
            mBuilder.setContentText(String.format(LocaleProvider.getLocale(), "%s: %s", finishDownloadingText, name));
        }
        mBuilder.setTicker(finishDownloadingText);
        mNotificationManager.notify(7483, mBuilder.build());
    }

    public void notifyDownloadFailed(Context context) {
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Reposts under id 7483 with the failure title. The in-progress text passed here is
        // overwritten below by the generic error message.
        NotificationCompat.Builder mBuilder = createNotificationBuilder(
                context,
                context.getString(R.string.msg_info_finish_download_failed),
                context.getString(R.string.lbl_in_progress)
        );

        mBuilder.setProgress(0, 0, false);
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        mBuilder.setContentText(context.getString(R.string.msg_error_generic));
        mBuilder.setTicker(context.getString(R.string.msg_error_generic));
        mNotificationManager.notify(7483, mBuilder.build());

    }

    /**
     * Returns the manager stored by downloadPdf, or null if downloadPdf has not run.
     */
    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    public NotificationCompat.Builder getNotificationBuilder() {
        return notificationBuilder;
    }

    public int getNotificationId() {
        return notificationId;
    }
}
