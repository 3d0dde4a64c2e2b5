package unnamed;

/**
 * A content file fetched to the device: where it came from (url), the folder kind it is kept
 * under (mediaType: pictures, videos, audios, documents), its file name and extension, whether it
 * is only temporary, and the local uri it was stored at (localPath, set by the file store).
 */
public class DownloadedFile {

    private String url;
    private String mediaType;
    private String name;
    private String extension;
    private boolean temporary;
    private String localPath;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public boolean isTemporary() {
        return temporary;
    }

    public void setTemporary(boolean temporary) {
        this.temporary = temporary;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
