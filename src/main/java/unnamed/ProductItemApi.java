package unnamed;

public interface ProductItemApi {

    /**
     * The place id is sent as a header, not in the path.
     */
    @GetRequest("/v1/places/productitems/forplace")
    public ApiCall<ApiResponse<PlaceProductDTO>> listPlaceProducts(
            @HeaderParam("place") String sharers,
            @QueryParam("limit") int limit,
            @QueryParam("page") int page,
            @QueryParam("category") String category);

    @GetRequest("/v1/places/productitems/branch/{branchid}/item/{product}")
    public ApiCall<ApiResponse<ProductDTO>> getBranchProduct(@PathParam("branchid") String placeId, @PathParam("product") String productId);

    @GetRequest("/v1/places/productitems/bp/{bpId}/categories")
    public ApiCall<ApiResponse<CategoryDTO>> listCategories(@PathParam("bpId") String bpId);

    /**
     * The rating body is the argument marked with ParameterMarker.
     */
    @PostRequest("/v1/places/productitems/item/{product}/rating")
    public ApiCall<ApiResponse<UserRating>> addRating(@PathParam("product") String product, @ParameterMarker RatingDTO record);

    @PutRequest("/v1/places/productitems/rating/{ratingid}")
    public ApiCall<ApiResponse<UserRating>> updateRating(@PathParam("ratingid") String ratingId,
                                                             @ParameterMarker RatingDTO record);

    /**
     * Returns the raw response, as this call yields no typed body.
     */
    @DeleteRequest("/v1/places/productitems/rating/{ratingid}")
    public ApiCall<RawResponse> deleteRating(@PathParam("ratingid") String ratingId);
}
