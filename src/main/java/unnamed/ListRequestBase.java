package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Response;

/**
 * One page of a business profile's locations for the location picker (BranchSelectionController):
 * the subclass asks its endpoint for the page (fetchPage), the branches become picker rows
 * (BranchItemBinder), and the rows with the server's total go to onResult before the page is
 * handed to the list. Pages are numbered from 1.
 */
public abstract class ListRequestBase extends DataPage<Product> {
    public final int page;
    public final Function2<? super List<Product>, ? super Integer, Unit> onResult;

    public ListRequestBase(int page, Function2<? super List<Product>, ? super Integer, Unit> onResult) {
        super(BaseListViewModel.PAGE_SIZE, null);
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        this.page = page;
        this.onResult = onResult;
    }

    /** Asks the server for the page that params names (page, limit). */
    public abstract BusinessPartnerPage fetchPage(QueryParams params) throws NetworkException;

    /** The business profile API of the app's server. */
    protected static BusinessProfileApi api() {
        return ClientProvider.getClient().getRetrofit().create(BusinessProfileApi.class);
    }

    /** Runs the call and returns its page; a failed call or one without a page throws. */
    protected static BusinessPartnerPage execute(Call<ApiResponse<BusinessPartnerPage>> call) throws NetworkException {
        Response<ApiResponse<BusinessPartnerPage>> response;
        try {
            response = call.execute();
        } catch (Exception e) {
            throw new NetworkException(ApiError.fromError(e), e);
        }
        if (!response.isSuccessful()) {
            throw new NetworkException(ApiError.fromResponse(response));
        }
        ApiResponse<BusinessPartnerPage> body = response.body();
        if (body == null || body.getEntity() == null) {
            throw new NetworkException(ApiError.fromResponse(response));
        }
        return body.getEntity();
    }

    /** The branches' places, each knowing its branch (nickname, PIN and the branch itself). */
    public static List<Place3> toPlaceList(List<BranchDTO> branches) {
        List<Place3> places = new ArrayList<>();
        for (BranchDTO branch : branches) {
            Place3 place = branch.getPlaceDTO();
            if (place == null) {
                continue;
            }
            place.setNickName(branch.getNickname());
            place.setPin(branch.getPin());
            place.setBranchDTO(branch);
            places.add(place);
        }
        return places;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super GenericPagedResponse<Product>> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            QueryParams params = new QueryParams();
            params.setPage(page);
            params.setLimit(getLimit());
            BusinessPartnerPage result = fetchPage(params);
            List<BranchDTO> branches = result.getBranchDTOS() != null ? result.getBranchDTOS() : Collections.emptyList();
            List<Product> items = new BranchItemBinder().buildItems(toPlaceList(branches));
            onResult.invoke(items, result.getTotalCount());
            boolean noMoreData = result.getNoMoreData() || branches.isEmpty();
            observer.onSuccess(new GenericPagedResponse<>(items, 0L, noMoreData, noMoreData ? null : result.getNextPage()));
        } catch (Throwable th) {
            Logger.error(th.getMessage(), th);
            observer.onError(th);
        }
    }
}
