/*
 * A Retrofit service for a business partner's product catalogue: items, categories, modifiers and
 * options, their usage, branch selection and activation, and item content. Each method returns a
 * Call that does nothing until it is executed or enqueued. Path placeholders are filled from @Path
 * arguments, paging from the limit and page query parameters, and request bodies from @Body
 * objects through the configured converter. Calls typed Unit give the caller no body to read. The
 * two multipart methods send files as form parts.
 */
package unnamed;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.Unit;

import java.util.List;

public interface ProductItemApi2 {
    /**
     * A paged list of branches for an item; limit sets the page size and page picks which page,
     * both sent as query parameters.
     */
    @GET("/v1/places/productitems/bp/{bpId}/item/{itemId}/branches/selection")
    Call<ApiResponse<BusinessPartnerPage>> getBranchSelection(@Path("bpId") String bpId, @Path("itemId") String itemId, @Query("limit") int limit, @Query("page") int page);

    /**
     * PUT is used here so that the ProductItemFilterDTO can travel as the request body alongside
     * the paging query parameters.
     */
    @PUT("/v1/places/productitems/bp/{bpId}/all")
    Call<ApiResponse<ItemsDTO>> searchItems(@Path("bpId") String bpId, @Query("limit") int limit, @Query("page") int page, @Body ProductItemFilterDTO productItemFilter);

    @GET("/v1/places/productitems/bp/{bpId}/branch/{branchid}/all")
    Call<ApiResponse<ItemsDTO>> getBranchItems(@Path("bpId") String bpId, @Path("branchid") String branchid, @Query("limit") int limit, @Query("page") int page);

    /**
     * Same path shape and paging as getBranchSelection, but under branches/activation.
     */
    @GET("/v1/places/productitems/bp/{bpId}/item/{itemId}/branches/activation")
    Call<ApiResponse<BusinessPartnerPage>> getBranchActivation(@Path("bpId") String bpId, @Path("itemId") String itemId, @Query("limit") int limit, @Query("page") int page);

    @GET("/v1/places/productitems/bp/{bpId}/categories")
    Call<ApiResponse<CategoriesDTO>> getCategories(@Path("bpId") String bpId);

    @GET("/v1/places/productitems/bp/{bpId}/modifiers")
    Call<ApiResponse<ModifiersDTO>> getModifiers(@Path("bpId") String bpId);

    @GET("/v1/places/productitems/bp/{bpId}/options")
    Call<ApiResponse<OptionsDTO>> getOptions(@Path("bpId") String bpId);

    @GET("/v1/places/productitems/bp/{bpId}/item/{itemId}")
    Call<ApiResponse<ItemDTO>> getItem(@Path("bpId") String bpId, @Path("itemId") String itemId);

    /**
     * Category, modifier and option usage are looked up by their own id alone, while item usage
     * also needs bpId.
     */
    @GET("/v1/places/productitems/category/{categoryId}/usage")
    Call<ApiResponse<BPCommonUsageResponse>> getCategoryUsage(@Path("categoryId") String categoryId);

    @GET("/v1/places/productitems/modifier/{modifierId}/usage")
    Call<ApiResponse<BPCommonUsageResponse>> getModifierUsage(@Path("modifierId") String modifierId);

    @GET("/v1/places/productitems/option/{optionId}/usage")
    Call<ApiResponse<BPCommonUsageResponse>> getOptionUsage(@Path("optionId") String optionId);

    @GET("/v1/places/productitems/bp/{bpId}/item/{itemId}/usage")
    Call<ApiResponse<BPCommonUsageResponse>> getItemUsage(@Path("bpId") String bpId, @Path("itemId") String itemId);

    /**
     * Writes the activation choice for the item's branches from the SelectOperationsDto; the
     * response body is not read.
     */
    @PUT("/v1/places/productitems/bp/{bpId}/item/{itemId}/branches/activation")
    Call<Unit> setBranchActivation(@Path("bpId") String bpId, @Path("itemId") String itemId, @Body SelectOperationsDto selectOperationsDto);

    /**
     * Create calls use POST and update calls use PUT on the same path for each type; the path
     * carries only bpId, so which record is updated is not in the URL.
     */
    @POST("/v1/places/productitems/bp/{bpId}/modifier")
    Call<ApiResponse<ModifierDTO>> createModifier(@Path("bpId") String bpId, @Body ModifierDTO modifierDTO);

    @POST("/v1/places/productitems/bp/{bpId}/category")
    Call<ApiResponse<CategoryDTO>> createCategory(@Path("bpId") String bpId, @Body CategoryDTO categoryDTO);

    @POST("/v1/places/productitems/bp/{bpId}/option")
    Call<ApiResponse<Option>> createOption(@Path("bpId") String bpId, @Body Option option);

    @POST("/v1/places/productitems/bp/{bpId}/item")
    Call<ApiResponse<ItemDTO>> createItem(@Path("bpId") String bpId, @Body AddItemDTO addItemDTO);

    @PUT("/v1/places/productitems/bp/{bpId}/modifier")
    Call<ApiResponse<ModifierDTO>> updateModifier(@Path("bpId") String bpId, @Body ModifierDTO modifierDTO);

    @PUT("/v1/places/productitems/bp/{bpId}/category")
    Call<ApiResponse<CategoryDTO>> updateCategory(@Path("bpId") String bpId, @Body CategoryDTO categoryDTO);

    @PUT("/v1/places/productitems/bp/{bpId}/option")
    Call<ApiResponse<Option>> updateOption(@Path("bpId") String bpId, @Body Option option);

    @PUT("/v1/places/productitems/bp/{bpId}/item/{itemId}")
    Call<ApiResponse<ItemDTO>> updateItem(@Path("bpId") String bpId, @Path("itemId") String itemId);

    @HTTP(hasBody = true, method = "DELETE", path = "/v1/places/productitems/item/{itemId}/content")
    Call<Unit> deleteItemContent(@Path("itemId") String itemId, @Body ContentsDTO contentsDTO);

    /**
     * Links a content id to an item; nothing is sent in the body.
     */
    @POST("/v1/places/productitems/item/{itemId}/content/{contentId}")
    Call<Unit> createItemContent(@Path("itemId") String itemId, @Path("contentId") String contentId);

    @DELETE("/v1/places/productitems/bp/{bpId}/item/{itemId}")
    Call<Unit> deleteItem(@Path("bpId") String bpId, @Path("itemId") String itemId);

    @DELETE("/v1/places/productitems/category/{categoryId}")
    Call<Unit> deleteCategory(@Path("categoryId") String categoryId);

    @DELETE("/v1/places/productitems/modifier/{modifierId}")
    Call<Unit> deleteModifier(@Path("modifierId") String modifierId);

    @DELETE("/v1/places/productitems/option/{optionId}")
    Call<Unit> deleteOption(@Path("optionId") String optionId);

    @Multipart
    @PUT("/v1/places/productitems/bp/{bpId}/item")
    Call<ApiResponse<ItemDTO>> saveItem(@Path("bpId") String bpId, @Part("productItemView") RequestBody requestBody, @Part List<MultipartBody.Part> list);

    /**
     * Uploads file parts for the item's content and returns the resulting ContentItem list.
     */
    @Multipart
    @PUT("/v1/places/productitems/item/{itemId}/content")
    Call<ApiResponse<List<ContentItem>>> updateItemContent(@Path("itemId") String itemId, @Part List<MultipartBody.Part> list);
}
