package unnamed;

import android.net.Uri;

import io.reactivex.Single;

import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * Makes the cropped copy of a picture the account's primary picture
 * (POST v2/users/pictures/upload/primary): the picture's url is the cropped local file, its server
 * id names the picture it was cropped from. Gives back the picture it replaced and the new one.
 */
public final class CropUseCase {

    private CropUseCase() {
    }

    public static Single<PrimaryPictureUploadResult> create(ProfilePicture picture) {
        return UseCaseExecutor.execute(Single.fromCallable(() -> {
            MultipartBody.Part part = UploadBodyPartMapper.INSTANCE.toBodyPart(
                    new UploadBodyPartMapper.UploadingImage(Uri.parse(picture.getUrl()), "file", false));
            Response<ApiResponse<PrimaryPictureChange>> response = ClientProvider.getClient().getRetrofit()
                    .create(PictureApi.class)
                    .uploadPrimaryPicture(picture.getServerId(), RequestBody.create(MultipartBody.FORM, "primary_picture"), part)
                    .execute();
            ApiResponse<PrimaryPictureChange> body = response.body();
            if (!response.isSuccessful() || body == null || body.getEntity() == null) {
                throw new IOException("Primary picture upload failed: " + response.code());
            }
            return new PrimaryPictureUploadResult(body.getEntity().getOldPrimaryPictureDTO(),
                    body.getEntity().getNewPrimaryPictureDTO());
        }));
    }
}
