package unnamed;

import android.net.Uri;

import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * Uploads local pictures to the account's pictures (POST v1/users/pictures/upload, one part a
 * picture, read from each picture's url) and gives back the pictures the server stored, in the
 * order sent, each keeping the local file it came from.
 */
public final class UploadPicturesUseCase {

    private UploadPicturesUseCase() {
    }

    public static Single<List<ProfilePicture>> create(List<ProfilePicture> pictures) {
        return UseCaseExecutor.execute(Single.fromCallable(() -> upload(pictures)));
    }

    /** Blocking: uploads and returns the stored pictures, or throws when the server refuses. */
    public static List<ProfilePicture> upload(List<ProfilePicture> pictures) throws IOException {
        List<UploadBodyPartMapper.UploadingImage> images = new ArrayList<>();
        for (int i = 0; i < pictures.size(); i++) {
            images.add(new UploadBodyPartMapper.UploadingImage(Uri.parse(pictures.get(i).getUrl()), "file" + i, true));
        }
        Response<ApiResponse<List<ProfilePicture>>> response = ClientProvider.getClient().getRetrofit()
                .create(PictureApi.class)
                .uploadUserPictures(RequestBody.create(MultipartBody.FORM, "pictures"),
                        UploadBodyPartMapper.INSTANCE.toBodyParts(images))
                .execute();
        ApiResponse<List<ProfilePicture>> body = response.body();
        if (!response.isSuccessful() || body == null || body.getEntity() == null) {
            throw new IOException("Pictures upload failed: " + response.code());
        }
        List<ProfilePicture> stored = body.getEntity();
        for (int i = 0; i < stored.size() && i < pictures.size(); i++) {
            stored.get(i).setLocalPath(pictures.get(i).getUrl());
        }
        return stored;
    }
}
