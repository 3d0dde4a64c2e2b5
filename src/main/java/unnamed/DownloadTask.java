/*
 * A Single that downloads one ContentItem each time it is subscribed to. subscribeActual describes
 * the file from the item: the url, a folder chosen from the content type, a name taken from the
 * item's text or from a timestamp, and an extension taken from the url. It passes that description
 * to the file repository and emits the stored file. The work runs on the subscribing thread, and
 * any failure along the way is logged and then delivered through onError.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class DownloadTask extends Single<DownloadedFile>
{
    @NonNull
    public final ContentItem content;

    public DownloadTask(@NonNull ContentItem content) {
        super();
        this.content = content;
    }

    @NonNull
    public final String mapFileTypeToFolder(String contentType) {
        // A null type throws NullPointerException from this String switch, and any type not listed
        // falls through to the IllegalArgumentException below. Both are caught in subscribeActual.
        switch (contentType) {
            case "img":
                return "pictures";

            case "video":
                return "videos";

            case "audio":
                return "audios";

            case "pdf":
                return "documents";
        }
        throw new IllegalArgumentException("Unknown file type " + contentType);
    }

    @Override
    public void subscribeActual(@NonNull SingleObserver<? super DownloadedFile> observer) {
        try {
            DownloadedFile downloadedFile = new DownloadedFile();
            downloadedFile.setUrl(content.getUrl());
            downloadedFile.setMediaType(mapFileTypeToFolder(content.getContentType()));

            final String contentText = content.getText();
            // Null text leaves filename null, which selects the timestamp name below; any other
            // text goes through sanitizeName first.
            final String filename = contentText == null ? contentText : TimeUtils.sanitizeName(contentText);

            // With no text, the name is the prefix plus the current epoch milliseconds, so two
            // downloads in the same millisecond would get the same name.
            downloadedFile.setName(filename == null ? "brightwave_" + System.currentTimeMillis() : filename);
            downloadedFile.setExtension("." + GarveNexUtils.getNameFromUrl(content.getUrl()));
            downloadedFile.setTemporary(false);

            FileRepository fileStorage = new RepositoryHolder().getRepository();
            DownloadedFile storedFile = fileStorage.downloadFile(downloadedFile, content.getContentType());
            observer.onSuccess(storedFile);

        } catch (Throwable error) {
            // The catch also covers the folder mapping, so an unknown content type reaches the
            // observer as an error rather than escaping subscribe.
            Logger.error(error.getMessage(), error, null, 4, null);
            observer.onError(error);
        }
    }
}
