package unnamed;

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
}
