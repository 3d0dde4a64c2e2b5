/*
 * Retrofit declarations for picture endpoints. Most are multipart POST uploads that carry a
 * "description" or view part next to one or more image parts. Two GET overloads fetch a picture
 * from an absolute URL. Each method returns a Call that the caller must execute or enqueue.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.*;
import retrofit2.http.POST;

public interface PictureApi {
    @Multipart
    @POST("v1/users/pictures/upload/profile")
    Call<ApiResponse<ProfilePicture>> uploadProfilePicture(@Part("description") RequestBody body, @Part MultipartBody.Part image);

    @Multipart
    @POST("v1/users/pictures/upload")
    Call<ApiResponse<List<ProfilePicture>>> uploadUserPictures(@Part("description") RequestBody body, @Part List<MultipartBody.Part> image);

    /**
     * The existing photo's URL goes as the "original_content" query parameter, not as a part.
     */
    @Multipart
    @POST("v2/users/pictures/upload/primary")
    Call<ApiResponse<PrimaryPictureChange>> uploadPrimaryPicture(@Query("original_content") String photoUrl, @Part("description") RequestBody body, @Part MultipartBody.Part image);

    /**
     * mediaType fills the {mediaType} path segment, and the body travels as the "chatView" part.
     */
    @Multipart
    @POST("v1/albums/chat/{mediaType}/upload")
    Call<ApiResponse<ChatContent>> uploadChatMedia(@Path("mediaType") String mediaType,@Part MultipartBody.Part image,@Part("chatView") RequestBody body);

    @Multipart
    @POST("v1/albums/chat/group/replace")
    Call<ApiResponse<String>> replaceGroupPhoto(@Part MultipartBody.Part image,
                                                       @Query("old_group_photo_url") String oldPhotoUrl);

    /**
     * Not multipart: the request DTO is sent as the body and the reply is read as Unit.
     */
    @POST("v1/albums/chat/group/delete")
    Call<Unit> deleteGroupPhoto(@Body GroupImageDto request);

    /**
     * The place goes in a "Place" request header.
     */
    @Multipart
    @POST("v1/places/pictures/multipictures")
    Call<PictureUploadResponse> uploadPlacePictures(@Header("Place") String imagePlace, @Part("description") RequestBody body, @Part List<MultipartBody.Part> image);

    /**
     * Sends the wanted height and width as request headers named "height" and "width".
     */
    @GET
    Call<ResponseBody> fetchPictureSize(@Url String imageUrl, @Header("height") int height, @Header("width") int width);

    /** The file itself at its full url, with no size headers. */
    @GET
    Call<ResponseBody> fetchPictureSize(@Url String imageUrl);

    @Multipart
    @POST("v1/albums/content/multi")
    Call<ApiResponse<CameraContentsResult>> uploadContentMulti(@Part("multiContentView") RequestBody body, @Part List<MultipartBody.Part> image);
}
