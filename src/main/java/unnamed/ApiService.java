/*
 * Declares the catalogue calls as methods that return their result directly. Each takes the
 * business profile id or the id of an item, option, category or modifier, plus a request body
 * where something is written, and every one may fail with NetworkException. Deletes and content
 * changes return nothing.
 */
package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import java.util.List;

/**
 * The business profile's catalogue (items, categories, options, modifiers and their photos), as
 * BpItemsRepository serves it over the product item endpoints; ApiClient2 hands it out.
 */
public interface ApiService {
    BusinessPartnerPage getItemSummary(String bpId, String itemId, QueryParams params) throws NetworkException;

    ItemDTO updateItem(String bpId, AddItemDTO item) throws NetworkException;

    ItemDTO createItem(String bpId, AddItemDTO item) throws NetworkException;

    Option updateOption(String bpId, Option optionDTO) throws NetworkException;

    Option createOption(String bpId, Option optionDTO) throws NetworkException;

    /**
     * Keyed by the item id alone, with no bpId, as removeItemContent is; the body is a
     * ContentsDTO.
     */
    void updateItemContents(String itemId, ContentsDTO contentIds) throws NetworkException;

    void removeItemContent(String itemId, String contentId) throws NetworkException;

    CategoriesDTO getBpItems(String bpId) throws NetworkException;

    /**
     * Both item searches take the query parameters first; this one also narrows by branchId after
     * bpId.
     */
    ItemsDTO searchItemsInBranch(QueryParams params, String bpId, String branchId) throws NetworkException;

    BusinessPartnerPage getItemAvailability(String bpId, String itemId, QueryParams params) throws NetworkException;

    CategoryDTO createCategory(String bpId, CategoryDTO categoryDTO) throws NetworkException;

    ItemsDTO searchItems(QueryParams params, String bpId) throws NetworkException;

    void deleteItem(String bpId, String itemId) throws NetworkException;

    void applyItemOperations(String bpId, String itemId, SelectOperationsDto selectOperationsDTO) throws NetworkException;

    BPCommonUsageResponse getModifier(String modifierId) throws NetworkException;

    /**
     * Returns the ApiResponse envelope of the item, while getItem returns the ItemDTO itself;
     * ApiResultFactory's mapper unwraps such an envelope to its entity.
     */
    ApiResponse<ItemDTO> getItemResult(String bpId, String itemId) throws NetworkException;

    BPCommonUsageResponse getOption(String optionId) throws NetworkException;

    /**
     * Category, option and modifier reads and deletes take only their own id, unlike deleteItem,
     * which needs bpId too.
     */
    void deleteCategory(String categoryId) throws NetworkException;

    BPCommonUsageResponse getCategory(String categoryId) throws NetworkException;

    ItemDTO getItem(String bpId, String itemId) throws NetworkException;

    BPCommonUsageResponse getItemSnapshot(String bpId, String itemId) throws NetworkException;

    CategoryDTO updateCategory(String bpId, CategoryDTO categoryDTO) throws NetworkException;

    OptionsDTO getBpDetails(String bpId) throws NetworkException;

    ModifierDTO createModifier(String bpId, ModifierDTO modifierDTO) throws NetworkException;

    ModifiersDTO getBpSettings(String bpId) throws NetworkException;

    ModifierDTO updateModifier(String bpId, ModifierDTO modifierDTO) throws NetworkException;

    void deleteModifier(String modifierId) throws NetworkException;

    void deleteOption(String optionId) throws NetworkException;

    /**
     * Accepts a list of any ContentItem subtype and answers with a List of ContentItem.
     */
    List<ContentItem> uploadItemPhotos(String itemId, List<? extends ContentItem> photos) throws NetworkException;
}
