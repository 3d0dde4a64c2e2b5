package unnamed;

/**
 * Body of v1/albums/myfiestas/add (AlbumServiceImpl.upload). No caller builds one yet, so it
 * carries no fields.
 */
public class UploadRequest {
}
