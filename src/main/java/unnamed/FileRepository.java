package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * The app's file store on the server (FileUploadService implements it over PictureApi).
 * DownloadTask stores a downloaded content through it.
 */
public interface FileRepository {

    /** Uploads queued camera contents in one multi-content request; the server's reply as it is. */
    ApiResponse<CameraContentsResult> uploadCameraContents(List<CameraContent> cameraContents) throws NetworkException, IOException;

    /**
     * Fills the file's local path: the cached copy when there is one, else the file fetched from
     * its url into the cache.
     */
    DownloadedFile downloadFile(DownloadedFile fileDTO, String contentType) throws NetworkException, IOException;

    /** Uploads a file as the user's profile picture and keeps the returned picture on the device. */
    ProfilePicture uploadFile(File file) throws NetworkException, IOException;

    /** Uploads pictures of a place. */
    void uploadPlacePictures(Place3 place, List<CameraContent> pictures) throws NetworkException, IOException;

    /** Uploads a chat message's media; the server's content for it. */
    ChatContent sendImageMessage(ChatMessage2 message, ChatItem chat) throws NetworkException, IOException;

    /** Makes a picture the primary one: the replaced and the new primary picture. */
    PrimaryPictureUploadResult setPrimaryPicture(ProfilePicture pictureDTO) throws NetworkException, IOException;

    /** Uploads the user's pictures; the server's pictures, in the order sent, with their local ids and paths. */
    List<ProfilePicture> updatePictures(List<ProfilePicture> pictures) throws NetworkException, IOException;

    /** Replaces a group chat's photo. */
    ProfilePicture uploadGroupImage(GroupImageDto groupImageDTO) throws NetworkException, IOException;

    /** Deletes a group chat's photo. */
    void postChat(GroupImageDto chatDTO) throws NetworkException, IOException;
}
