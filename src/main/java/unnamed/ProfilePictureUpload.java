package unnamed;

import android.net.Uri;

import io.reactivex.Completable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * Makes the picture of the social network account the user signed up with their first profile
 * picture: the picture is fetched from its address into the app cache and uploaded
 * (POST v1/users/pictures/upload/profile). Runs once the new account's e-mail is verified.
 */
public final class ProfilePictureUpload {

    private ProfilePictureUpload() {
    }

    public static Completable create(String pictureUrl) {
        return Completable.fromAction(() -> {
            File file = FileHelper.INSTANCE.getInternalCacheFile("network_profile_picture.jpg");
            FileHelper.INSTANCE.copyStream(new URL(pictureUrl).openStream(), new FileOutputStream(file));
            MultipartBody.Part part = UploadBodyPartMapper.INSTANCE.toBodyPart(
                    new UploadBodyPartMapper.UploadingImage(Uri.fromFile(file), "file", true));
            Response<?> response = ClientProvider.getClient().getRetrofit().create(PictureApi.class)
                    .uploadProfilePicture(RequestBody.create(MultipartBody.FORM, "file"), part)
                    .execute();
            if (!response.isSuccessful()) {
                throw new IOException("Profile picture upload failed: " + response.code());
            }
        });
    }
}
