/*
 * Retrofit endpoints for a place's product items, their categories and user ratings. Each method
 * returns a Call that sends nothing until it is executed or enqueued, and most replies are wrapped
 * in ApiResponse. The paths begin with a slash, so Retrofit resolves them from the host of the
 * base URL. Ratings are created under a product id, while updates and deletes address the rating
 * by its own id.
 */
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

public interface ProductItemApi {

    /**
     * The sharers argument is sent as the place header; limit and page select the slice, and a
     * null category is left out of the query.
     */
    @GET("/v1/places/productitems/forplace")
    public Call<ApiResponse<PlaceProductsPage>> listPlaceProducts(
            @Header("place") String sharers,
            @Query("limit") int limit,
            @Query("page") int page,
            @Query("category") String category);

    @GET("/v1/places/productitems/branch/{branchid}/item/{product}")
    public Call<ApiResponse<ProductDTO>> getBranchProduct(@Path("branchid") String placeId, @Path("product") String productId);

    @GET("/v1/places/productitems/bp/{bpId}/categories")
    public Call<ApiResponse<CategoriesDTO>> listCategories(@Path("bpId") String bpId);

    /**
     * The rating goes in the request body.
     */
    @POST("/v1/places/productitems/item/{product}/rating")
    public Call<ApiResponse<UserRating>> addRating(@Path("product") String product, @Body RatingDTO record);

    @PUT("/v1/places/productitems/rating/{ratingid}")
    public Call<ApiResponse<UserRating>> updateRating(@Path("ratingid") String ratingId,
                                                             @Body RatingDTO record);

    /**
     * No typed body: an empty reply (ProductRepository.deleteRating reads it as Unit).
     */
    @DELETE("/v1/places/productitems/rating/{ratingid}")
    public Call<Unit> deleteRating(@Path("ratingid") String ratingId);
}
