package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;

/**
 * Uploads the photos taken for a place to it (the place form's and the place screens' "add
 * photos"): one request through the file repository (FileRepository.uploadPlacePictures) on the
 * io pool; completes, or fails with the request's error, on the main thread.
 */
public final class PlaceCategoriesSaver {

    private PlaceCategoriesSaver() {
    }

    public static Completable save(Place3 place, List<CameraContent> photos) {
        return UseCaseExecutor.executeCompletable(Completable.fromAction(
                () -> new RepositoryHolder().getRepository().uploadPlacePictures(place, photos)));
    }

    /**
     * The photos the camera hands back ("contents": its ChatMedia items) as the upload's
     * CameraContent (the file on the device, its name and source); null for a null list.
     */
    public static List<CameraContent> fromMedia(List<ChatMedia> media) {
        if (media == null) {
            return null;
        }
        List<CameraContent> photos = new ArrayList<>();
        for (ChatMedia item : media) {
            CameraContent photo = new CameraContent();
            photo.setLocalPath(item.getLocalPath());
            photo.setFileName(item.getName());
            photo.setSourceType(item.getSourceType());
            photos.add(photo);
        }
        return photos;
    }
}
