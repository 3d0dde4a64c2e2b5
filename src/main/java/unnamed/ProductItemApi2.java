package unnamed;

import okhttp3.RequestBody;

import kotlin.Unit;

import java.util.List;

/**
 * Each method maps one HTTP endpoint; {bpId}, {itemId} and similar path placeholders are filled
 * from the same-named annotated parameters, and limit and page travel as query values.
 */
public interface ProductItemApi2 {
    @x6g("/v1/places/productitems/bp/{bpId}/item/{itemId}/branches/selection")
    n5g<ApiResponse<BusinessPartnerPage>> getBranchSelection(@k7g("bpId") String bpId, @k7g("itemId") String itemId, @l7g("limit") int limit, @l7g("page") int page);

    /**
     * Search uses the same annotation as the update calls rather than the one used by the plain
     * reads, so the filter is sent as a request body instead of as query values.
     */
    @g7g("/v1/places/productitems/bp/{bpId}/all")
    n5g<ApiResponse<ItemsDTO>> searchItems(@k7g("bpId") String bpId, @l7g("limit") int limit, @l7g("page") int page, @s6g ProductItemFilter productItemFilter);

    @x6g("/v1/places/productitems/bp/{bpId}/branch/{branchid}/all")
    n5g<ApiResponse<ItemsDTO>> getBranchItems(@k7g("bpId") String bpId, @k7g("branchid") String branchid, @l7g("limit") int limit, @l7g("page") int page);

    @x6g("/v1/places/productitems/bp/{bpId}/item/{itemId}/branches/activation")
    n5g<ApiResponse<BusinessPartnerPage>> getBranchActivation(@k7g("bpId") String bpId, @k7g("itemId") String itemId, @l7g("limit") int limit, @l7g("page") int page);

    @x6g("/v1/places/productitems/bp/{bpId}/categories")
    n5g<ApiResponse<CategoriesDTO>> getCategories(@k7g("bpId") String bpId);

    @x6g("/v1/places/productitems/bp/{bpId}/modifiers")
    n5g<ApiResponse<ModifiersDto>> getModifiers(@k7g("bpId") String bpId);

    @x6g("/v1/places/productitems/bp/{bpId}/options")
    n5g<ApiResponse<OptionsDto>> getOptions(@k7g("bpId") String bpId);

    @x6g("/v1/places/productitems/bp/{bpId}/item/{itemId}")
    n5g<ApiResponse<ItemDTO>> getItem(@k7g("bpId") String bpId, @k7g("itemId") String itemId);

    @x6g("/v1/places/productitems/category/{categoryId}/usage")
    n5g<ApiResponse<CommonUsageResponse>> getCategoryUsage(@k7g("categoryId") String categoryId);

    @x6g("/v1/places/productitems/modifier/{modifierId}/usage")
    n5g<ApiResponse<CommonUsageResponse>> getModifierUsage(@k7g("modifierId") String modifierId);

    @x6g("/v1/places/productitems/option/{optionId}/usage")
    n5g<ApiResponse<CommonUsageResponse>> getOptionUsage(@k7g("optionId") String optionId);

    @x6g("/v1/places/productitems/bp/{bpId}/item/{itemId}/usage")
    n5g<ApiResponse<CommonUsageResponse>> getItemUsage(@k7g("bpId") String bpId, @k7g("itemId") String itemId);

    /**
     * Activation is read and written on the same path; only the annotation differs, so keep the
     * two paths identical when changing either.
     */
    @g7g("/v1/places/productitems/bp/{bpId}/item/{itemId}/branches/activation")
    n5g<Unit> setBranchActivation(@k7g("bpId") String bpId, @k7g("itemId") String itemId, @s6g SelectOperationsDto selectOperationsDto);

    @h7g("/v1/places/productitems/bp/{bpId}/modifier")
    n5g<ApiResponse<ModifierDTO>> createModifier(@k7g("bpId") String bpId, @s6g ModifierDTO modifierDTO);

    @h7g("/v1/places/productitems/bp/{bpId}/category")
    n5g<ApiResponse<CategoryDTO>> createCategory(@k7g("bpId") String bpId, @s6g CategoryDTO categoryDTO);

    @h7g("/v1/places/productitems/bp/{bpId}/option")
    n5g<ApiResponse<Option>> createOption(@k7g("bpId") String bpId, @s6g Option option);

    @h7g("/v1/places/productitems/bp/{bpId}/item")
    n5g<ApiResponse<ItemDTO>> createItem(@k7g("bpId") String bpId, @s6g AddItemDTO addItemDTO);

    @g7g("/v1/places/productitems/bp/{bpId}/modifier")
    n5g<ApiResponse<ModifierDTO>> updateModifier(@k7g("bpId") String bpId, @s6g ModifierDTO modifierDTO);

    @g7g("/v1/places/productitems/bp/{bpId}/category")
    n5g<ApiResponse<CategoryDTO>> updateCategory(@k7g("bpId") String bpId, @s6g CategoryDTO categoryDTO);

    @g7g("/v1/places/productitems/bp/{bpId}/option")
    n5g<ApiResponse<Option>> updateOption(@k7g("bpId") String bpId, @s6g Option option);

    /**
     * Unlike the other update calls, this one sends no body; only the two path values reach the
     * server.
     */
    @g7g("/v1/places/productitems/bp/{bpId}/item/{itemId}")
    n5g<ApiResponse<ItemDTO>> updateItem(@k7g("bpId") String bpId, @k7g("itemId") String itemId);

    /**
     * Declared through the generic form because this delete carries a body listing the contents to
     * remove, which the short delete annotation does not allow.
     */
    @z6g(hasBody = true, method = "DELETE", path = "/v1/places/productitems/item/{itemId}/content")
    n5g<Unit> deleteItemContent(@k7g("itemId") String itemId, @s6g ContentsDTO contentsDTO);

    @h7g("/v1/places/productitems/item/{itemId}/content/{contentId}")
    n5g<Unit> createItemContent(@k7g("itemId") String itemId, @k7g("contentId") String contentId);

    @t6g("/v1/places/productitems/bp/{bpId}/item/{itemId}")
    n5g<Unit> deleteItem(@k7g("bpId") String bpId, @k7g("itemId") String itemId);

    @t6g("/v1/places/productitems/category/{categoryId}")
    n5g<Unit> deleteCategory(@k7g("categoryId") String categoryId);

    @t6g("/v1/places/productitems/modifier/{modifierId}")
    n5g<Unit> deleteModifier(@k7g("modifierId") String modifierId);

    @t6g("/v1/places/productitems/option/{optionId}")
    n5g<Unit> deleteOption(@k7g("optionId") String optionId);

    /**
     * Multipart request: the item itself goes as the part named productItemView and the files
     * follow as the unnamed parts list.
     */
    @d7g
    @g7g("/v1/places/productitems/bp/{bpId}/item")
    n5g<ApiResponse<ItemDTO>> saveItem(@k7g("bpId") String bpId, @i7g("productItemView") RequestBody requestBody, @i7g List<MultipartBody.Part> list);

    /**
     * Each part in the list is one uploaded file, usually built by UploadBodyPartMapper.
     */
    @d7g
    @g7g("/v1/places/productitems/item/{itemId}/content")
    n5g<ApiResponse<List<ContentItem>>> updateItemContent(@k7g("itemId") String itemId, @i7g List<MultipartBody.Part> list);
}
