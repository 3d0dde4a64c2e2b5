package unnamed;

import android.net.Uri;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Single;
import okhttp3.MultipartBody;
import retrofit2.Response;

/**
 * Uploads a group chat's new picture (PictureApi v1/albums/chat/group/replace, the old picture's
 * address as old_group_photo_url), the request FileUploadService.uploadGroupImage builds (that
 * Kotlin file does not build yet). The answer is the new picture's address, handed back as a
 * ProfilePicture with the local file kept. Runs on the io pool; the result comes on the main thread.
 */
public final class ImageUploader {

    private ImageUploader() {
    }

    public static Single<ProfilePicture> upload(UploadImageRequest request) {
        return UseCaseExecutor.execute(Single.fromCallable(() -> replace(request)));
    }

    private static ProfilePicture replace(UploadImageRequest request) throws NetworkException {
        try {
            MultipartBody.Part part = UploadBodyPartMapper.INSTANCE.toBodyPart(
                    new UploadBodyPartMapper.UploadingImage(Uri.parse(request.uri), "file", true));
            if (part == null) {
                throw new IllegalStateException("Unreadable file " + request.uri);
            }
            PictureApi api = ClientProvider.getClient().getRetrofit().create(PictureApi.class);
            Response<ApiResponse<String>> response = api.replaceGroupPhoto(part, request.oldPictureUrl).execute();
            if (!response.isSuccessful()) {
                throw new NetworkException(ApiError.fromResponse(response));
            }
            ApiResponse<String> body = response.body();
            if (body == null || body.getEntity() == null) {
                throw new IllegalStateException("Body is null");
            }
            ProfilePicture picture = new ProfilePicture();
            picture.setUrl(body.getEntity());
            picture.setLocalPath(request.uri);
            return picture;
        } catch (NetworkException e) {
            throw e;
        } catch (Throwable t) {
            throw new NetworkException(ApiError.fromError(t), t);
        }
    }
}
