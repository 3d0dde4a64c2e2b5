/*
 * Implements ApiService by forwarding each call to one method of the BpItemsClient held in
 * remoteDataSource, with no caching, retrying or reshaping of results. Every method first
 * null-checks its reference arguments through Kotlin's Intrinsics, so a null argument fails before
 * the client is reached, and any NetworkException thrown by the client passes straight to the
 * caller. The repository holds no state beyond the client, so its methods may be called in any
 * order. Several interface methods reach client methods with different names, so the call in each
 * body, not the method's own name, decides which request is made.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.v2.dtos.NetworkException;

import java.util.List;

public final class BpItemsRepository implements ApiService {
    /**
     * The only state, set once in the constructor and used by every method.
     */
    public final BpItemsClient remoteDataSource;

    public BpItemsRepository(BpItemsClient bpItemsRemoteDataSource) {
        // A null client fails here at construction, so later calls never meet a null
        // remoteDataSource.
        Intrinsics.checkNotNullParameter(bpItemsRemoteDataSource, "bpItemsRemoteDataSource");
        this.remoteDataSource = bpItemsRemoteDataSource;
    }

    @Override
    public BusinessPartnerPage getItemSummary(String bpId, String itemId, QueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(params, "params");
        // The summary is served by the client's getItemPage, with all three arguments passed
        // unchanged.
        return this.remoteDataSource.getItemPage(bpId, itemId, params);
    }

    @Override
    public ItemDTO updateItem(String bpId, AddItemDTO item) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(item, "item");
        // Updates go through the client's uploadItemPictures, while createItem below sends the
        // same argument types to saveItem.
        return this.remoteDataSource.uploadItemPictures(bpId, item);
    }

    @Override
    public ItemDTO createItem(String bpId, AddItemDTO item) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(item, "item");
        return this.remoteDataSource.saveItem(bpId, item);
    }

    @Override
    public Option updateOption(String bpId, Option optionDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(optionDTO, "optionDTO");
        // Same arguments as createOption, but routed to updateOption instead of saveOption.
        return this.remoteDataSource.updateOption(bpId, optionDTO);
    }

    @Override
    public Option createOption(String bpId, Option optionDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(optionDTO, "optionDTO");
        return this.remoteDataSource.saveOption(bpId, optionDTO);
    }

    @Override
    public void updateItemContents(String itemId, ContentsDTO contentIds) throws NetworkException {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(contentIds, "contentIds");
        // Passes the whole ContentsDTO to the client's removeContents, while removeItemContent
        // below deletes a single content id through deleteContent.
        this.remoteDataSource.removeContents(itemId, contentIds);
    }

    @Override
    public void removeItemContent(String itemId, String contentId) throws NetworkException {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        this.remoteDataSource.deleteContent(itemId, contentId);
    }

    @Override
    public CategoriesDTO getBpItems(String bpId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        // Returns the CategoriesDTO produced by the client's getBranchInfo for this bpId.
        return this.remoteDataSource.getBranchInfo(bpId);
    }

    @Override
    public ItemsDTO searchItemsInBranch(QueryParams params, String bpId, String branchId) throws NetworkException {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        return this.remoteDataSource.getBranchItems(params, bpId, branchId);
    }

    @Override
    public BusinessPartnerPage getItemAvailability(String bpId, String itemId, QueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(params, "params");
        // Takes the same arguments as getItemSummary but calls the client's getItemList instead of
        // getItemPage.
        return this.remoteDataSource.getItemList(bpId, itemId, params);
    }

    @Override
    public CategoryDTO createCategory(String bpId, CategoryDTO categoryDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(categoryDTO, "categoryDTO");
        return this.remoteDataSource.saveCategory(bpId, categoryDTO);
    }

    @Override
    public ItemsDTO searchItems(QueryParams params, String bpId) throws NetworkException {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        // Kotlin's synthetic default-argument call: mask 4 (binary 100) marks the third parameter
        // as defaulted, so the null passed in that slot is ignored, and the trailing null is the
        // unused marker argument.
        return BpItemsClient.getBpItems$default(this.remoteDataSource, params, bpId, null, 4, null);
    }

    @Override
    public void deleteItem(String bpId, String itemId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        this.remoteDataSource.deleteItem(bpId, itemId);
    }

    @Override
    public void applyItemOperations(String bpId, String itemId, SelectOperationsDto selectOperationsDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(selectOperationsDTO, "selectOperationsDTO");
        this.remoteDataSource.selectOperations(bpId, itemId, selectOperationsDTO);
    }

    @Override
    public BPCommonUsageResponse getModifier(String modifierId) throws NetworkException {
        Intrinsics.checkNotNullParameter(modifierId, "modifierId");
        return this.remoteDataSource.getModifier(modifierId);
    }

    /**
     * Unlike getItem, this returns the client's ApiResponse wrapper rather than a bare
     * ItemDTO.
     */
    @Override
    public ApiResponse<ItemDTO> getItemResult(String bpId, String itemId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        return this.remoteDataSource.fetchItem(bpId, itemId);
    }

    @Override
    public BPCommonUsageResponse getOption(String optionId) throws NetworkException {
        Intrinsics.checkNotNullParameter(optionId, "optionId");
        return this.remoteDataSource.getOption(optionId);
    }

    @Override
    public void deleteCategory(String categoryId) throws NetworkException {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        // Deleting a category takes only its id; no bpId is sent, as with deleteModifier and
        // deleteOption.
        this.remoteDataSource.deleteCategory(categoryId);
    }

    @Override
    public BPCommonUsageResponse getCategory(String categoryId) throws NetworkException {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        return this.remoteDataSource.getCategory(categoryId);
    }

    @Override
    public ItemDTO getItem(String bpId, String itemId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        // Uses the same bpId and itemId as getItemResult but the client's getItem, which yields
        // the ItemDTO directly.
        return this.remoteDataSource.getItem(bpId, itemId);
    }

    @Override
    public BPCommonUsageResponse getItemSnapshot(String bpId, String itemId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        // Calls the client's getItemOption and returns the same BPCommonUsageResponse type as
        // getModifier, getOption and getCategory.
        return this.remoteDataSource.getItemOption(bpId, itemId);
    }

    @Override
    public CategoryDTO updateCategory(String bpId, CategoryDTO categoryDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(categoryDTO, "categoryDTO");
        return this.remoteDataSource.updateCategory(bpId, categoryDTO);
    }

    @Override
    public OptionsDTO getBpDetails(String bpId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        // Returns the OptionsDTO produced by the client's getBpDetails.
        return this.remoteDataSource.getBpDetails(bpId);
    }

    @Override
    public ModifierDTO createModifier(String bpId, ModifierDTO modifierDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(modifierDTO, "modifierDTO");
        return this.remoteDataSource.saveModifier(bpId, modifierDTO);
    }

    @Override
    public ModifiersDTO getBpSettings(String bpId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        // Served by the client's getBpSummary, whose result is typed ModifiersDTO.
        return this.remoteDataSource.getBpSummary(bpId);
    }

    @Override
    public ModifierDTO updateModifier(String bpId, ModifierDTO modifierDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(modifierDTO, "modifierDTO");
        return this.remoteDataSource.updateModifier(bpId, modifierDTO);
    }

    @Override
    public void deleteModifier(String modifierId) throws NetworkException {
        Intrinsics.checkNotNullParameter(modifierId, "modifierId");
        this.remoteDataSource.deleteModifier(modifierId);
    }

    @Override
    public void deleteOption(String optionId) throws NetworkException {
        Intrinsics.checkNotNullParameter(optionId, "optionId");
        this.remoteDataSource.deleteOption(optionId);
    }

    @Override
    public List<ContentItem> uploadItemPhotos(String itemId, List<? extends ContentItem> photos) throws NetworkException {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(photos, "photos");
        // The wildcard parameter accepts a list of any ContentItem subtype, while the result is
        // typed as plain List<ContentItem>.
        return this.remoteDataSource.uploadPhotos(itemId, photos);
    }
}
