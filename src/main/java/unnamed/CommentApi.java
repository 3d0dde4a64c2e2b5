package unnamed;

import kotlin.Unit;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The comment, reaction and like requests of a content item (CommentService, LikeUseCase), each in
 * a plain content and a chat content form, and the mute of its comment notifications (MuteRequest,
 * UnmuteRequest). Only unlikeContent's path is named in the code (PlacesApi's content like
 * removal); the others are ours, in the style of PlacesApi's v1/places/comments/{type}/{id} and
 * v1/places/contents/likes (a server stand-in must answer them).
 */
public interface CommentApi {

    @GET("v1/places/comments/content/{contentId}")
    Call<ApiResponse<CommentListResponse>> listComments(@Path("contentId") String contentId, @Query("limit") int limit, @Query("page") int page);

    @GET("v1/places/comments/chatcontent/{contentId}")
    Call<ApiResponse<CommentListResponse>> listLikers(@Path("contentId") String contentId, @Query("limit") int limit, @Query("page") int page);

    @GET("v1/places/reactions/content/{contentId}")
    Call<ApiResponse<ReactionListResponse>> listFeed(@Path("contentId") String contentId, @Query("limit") int limit, @Query("page") int page);

    @GET("v1/places/reactions/chatcontent/{contentId}")
    Call<ApiResponse<ReactionListResponse>> listFavorites(@Path("contentId") String contentId, @Query("limit") int limit, @Query("page") int page);

    @POST("v1/places/comments/content/{contentId}")
    Call<ApiResponse<Comment>> postComment(@Path("contentId") String contentId, @Body Comment comment);

    @POST("v1/places/comments/chatcontent/{contentId}")
    Call<ApiResponse<Comment>> postReply(@Path("contentId") String contentId, @Body Comment comment);

    @DELETE("v1/places/comments/content/{contentId}/{commentId}")
    Call<Unit> fetchComment(@Path("contentId") String contentId, @Path("commentId") String commentId);

    @DELETE("v1/places/comments/chatcontent/{contentId}/{commentId}")
    Call<Unit> removeComment(@Path("contentId") String contentId, @Path("commentId") String commentId);

    @GET("v1/places/contents/{contentId}")
    Call<ApiResponse<Content>> getContent(@Path("contentId") String contentId);

    @GET("v1/places/chatcontents/{contentId}")
    Call<ApiResponse<Content>> getContentDetail(@Path("contentId") String contentId);

    @DELETE("v1/places/comments/content/{contentId}")
    Call<Unit> deleteAllComments(@Path("contentId") String contentId);

    @DELETE("v1/places/comments/chatcontent/{contentId}")
    Call<Unit> deleteCommentList(@Path("contentId") String contentId);

    @DELETE("v1/places/contents/likes/")
    Call<Unit> unlikeContent(@Header("Content") String contentId, @Header("Like") String likeId);

    @DELETE("v1/places/chatcontents/likes/")
    Call<Unit> removeLike(@Header("Content") String contentId, @Header("Like") String likeId);

    @POST("v1/places/chatcontents/likes")
    Call<ApiResponse<Like>> likeChatContent(@Header("Content") String contentId);

    @PUT("v1/places/comments/content/{contentId}/mute")
    Call<Unit> muteContent(@Path("contentId") String contentId);

    @DELETE("v1/places/comments/content/{contentId}/mute")
    Call<Unit> unmuteContent(@Path("contentId") String contentId);

    /** Reports a content (FileRequest), as PlacesApi's reportComment reports a comment; the reason is ChatMessage's name. */
    @POST("v1/places/comments/report/content/{contentId}")
    Call<Unit> reportContent(@Path("contentId") String contentId, @Query("reason") String reason);

    /** Reports a place review (ReportReviewRequest), in reportContent's form; the reason is ChatMessage's name. */
    @POST("v1/places/reviews/report/{reviewId}")
    Call<Unit> reportReview(@Path("reviewId") String reviewId, @Query("reason") String reason);
}
