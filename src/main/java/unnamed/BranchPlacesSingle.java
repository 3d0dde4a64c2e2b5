/*
 * Emits one page of a business partner's branches as a reactive Single. On subscription it fetches
 * the page synchronously from the repository and turns each branch into its place object. It then
 * builds list items from those places and reports them with the paging state. Any failure is
 * logged and passed to the observer's onError.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.List;

public final class BranchPlacesSingle extends DataPage<Product> {
    public final String bpId;

    public BranchPlacesSingle(int limit, String bpId) {
        super(limit, null, 2, null);
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        this.bpId = bpId;
    }

    /**
     * Changes each branch's own place object rather than a copy: it copies the nickname and pin
     * onto it and links the place back to its branch. The result is a list of those same place
     * objects, in input order. An empty input gives an empty list.
     */
    public final List<Place3> toPlaceList(List<? extends BranchDTO> list) {
        ArrayList<Place3> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (BranchDTO branchDTO : list) {
            branchDTO.getPlaceDTO().setNickName(branchDTO.getNickname());
            branchDTO.getPlaceDTO().setPin(branchDTO.getPin());
            branchDTO.getPlaceDTO().setBranchDTO(branchDTO);
            arrayList.add(branchDTO.getPlaceDTO());
        }
        return arrayList;
    }

    @Override
    public void subscribeActual(SingleObserver<? super GenericPagedResponse<Product>> singleObserver) {
        Intrinsics.checkNotNullParameter(singleObserver, "observer");
        try {
            BusinessProfileRepository2 repository = new ApiService2().getRepository();
            String str = this.bpId;
            QueryParams queryParams = new QueryParams();
            queryParams.setPage(getLimit());
            queryParams.setLimit(20);
            Unit unit = Unit.INSTANCE;
            BusinessPartnerPage page = repository.fetchBpBranches(str, queryParams);
            // nextPage is reported only while noMoreData is not true. A null noMoreData counts as
            // more data available.
            Integer num = null;
            if (!Intrinsics.areEqual((Object) page.getNoMoreData(), (Object) true)) {
                num = page.getNextPage();
            }
            List<Place3> placeList = toPlaceList(page.getBranchDTOS());
            List buildItems = new BranchItemBinder().buildItems(placeList);
            Intrinsics.checkNotNullExpressionValue(buildItems, "placesVMS");
            Boolean noMoreData = page.getNoMoreData();
            // The count argument is always 0, and a null noMoreData is sent as false.
            singleObserver.onSuccess(new GenericPagedResponse<Product>(buildItems, 0L, noMoreData == null ? false : noMoreData.booleanValue(), num));
        } catch (Throwable th) {
            Logger.logError(th.getMessage(), th, null, 4, null);
            singleObserver.onError(th);
        }
    }
}
