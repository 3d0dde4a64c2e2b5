package unnamed;

/**
 * A group chat's picture: the local file of the new picture (path) and the address of the picture
 * on the server (url), the one replaced or deleted (POST v1/albums/chat/group/replace, /delete).
 */
public class GroupImageDto {

    private String path;

    private String url;

    public GroupImageDto(String path, String url) {
        this.path = path;
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
