package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import java.io.IOException;

/**
 * The app's file store on the server (FileUploadService implements it over PictureApi).
 * DownloadTask stores a downloaded content through it.
 */
public interface FileRepository {

    /**
     * Fills the file's local path: the cached copy when there is one, else the file fetched from
     * its url into the cache.
     */
    DownloadedFile downloadFile(DownloadedFile fileDTO, String contentType) throws NetworkException, IOException;
}
