/*
 * Declares the Retrofit HTTP calls for albums, their items, sharing, contributors, people and chat
 * contents. Each method returns a Call that the caller must execute or enqueue. The annotations
 * supply the verb, the path and the JSON body. In the two visibility paths, the String privacy
 * argument fills the last segment. The two people lists use GET, with limit and page sent as query
 * parameters, and every other call is a POST.
 */
package unnamed;

import kotlin.Unit;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService4 {


    /**
     * Retrofit URL-encodes the privacy value in place of {privacy}, so it becomes exactly one path
     * segment.
     */
    @POST("v1/albums/visibility/{privacy}")
    Call<Object> createAlbum(@Body SharingSettings sharingSettings, @Path("privacy") String privacy);

    @POST("v1/albums/items/visibility/{privacy}")
    Call<ApiResponse<List<Content>>> createContentGroup(@Body PhotoAlbumContentPrivacyDTO privacyDTO, @Path("privacy") String privacy);


    @POST("v1/albums/sharing/share")
    Call<Unit> performOperation(@Body SharingSettings sharingSettings);

    @POST("v1/albums/sharing/remove")
    Call<Unit> removeOperation(@Body SharingSettings sharingSettings);

    @POST("v1/albums/fiesta/rename")
    Call<Unit> renameAlbum(@Body PhotoAlbumRenameDto renameDto);

    /**
     * Posts the settings to the album delete endpoint and leaves the response body untyped as
     * Object.
     */
    @POST("v1/albums/delete")
    Call<Object> addAlbum(@Body SharingSettings sharingSettings1);

    @POST("v1/albums/sharing/reshare")
    Call<Unit> performAlbumOperation(@Body SharingSettings sharingSettings);

    @POST("v1/albums/items/delete")
    Call<ApiResponse<List<Content>>> fetchContents(@Body ContentIdsBody itemsBody);

    @POST("v1/albums/myfiestas/add")
    Call<Unit> upload(@Body UploadRequest renameDto);

    @POST("v1/albums/contributors")
    Call<ApiResponse<List<Person>>> fetchPersons(@Body SharingSettings searchParams);

    /**
     * page is a boxed Integer, so passing null leaves the page parameter out of the query string,
     * while limit is always sent.
     */
    @GET("v1/albums/contributors/all")
    Call<ApiResponse<List<Person>>> listItems(@Query("limit") int limit, @Query("page") Integer page);

    @POST("v1/albums/contributors/remove")
    Call<Unit> updateAlbum(@Body SharingSettings searchParams);

    @POST("v1/albums/chat/contributors")
    Call<ApiResponse<List<String>>> searchContentIds(@Body SearchParams2 searchParams);

    @POST("v1/albums/sharing/folder")
    Call<ApiResponse<List<FiestaDto>>> fetchFolders(@Body ContentSearchParams searchParams);


    @POST("v1/albums/sharing/folder/items")
    Call<ApiResponse<List<FiestaDto>>> filterContents(@Body ContentSearchParams searchParams);


    @GET("v1/albums/sharing/people")
    Call<ApiResponse<List<Person>>> fetchItems(@Query("limit") int limit, @Query("page") Integer page);


    @POST("v1/albums/content/album/folder")
    Call<ApiResponse<List<FiestaDto>>> searchFolders(@Body ContentSearchParams searchParams);


    @POST("v1/albums/content/album/folder/items")
    Call<ApiResponse<List<FiestaDto>>> filterAlbumContents(@Body ContentSearchParams searchParams4);


    @POST("v1/albums/chat/folders")
    Call<ApiResponse<List<FiestaDto>>> searchAlbums(@Body SearchParams2 searchParams);


    @POST("v1/albums/chat/folder/items")
    Call<ApiResponse<List<FiestaDto>>> searchContents(@Body SearchParams2 searchParams);


    /**
     * The soft and hard delete calls send the same request type, and both return a list of chat
     * contents in the response.
     */
    @POST("v1/albums/chat/contents/delete/soft")
    Call<ApiResponse<List<ChatContent>>> fetchChatContents(@Body ChatContentRequest searchParams);


    @POST("v1/albums/chat/contents/delete/hard")
    Call<ApiResponse<List<ChatContent>>> loadChatContents(@Body ChatContentRequest searchParams);

    @POST("v1/albums/chat/contents/resend")
    Call<Unit> performUpload(@Body UploadOperation searchParams);

}
