package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One page of a location's managers for BpAdminViewModel (GET
 * v1/places/businessprofile//branch/{id}/managers, the call ManagersViewModel makes), each as a
 * BpManagerViewModel row, less the ones removed on the form (pendingUserIds, read when the page
 * loads). Written from its caller.
 */
public final class BpUsersPageSource extends DataPage<BpManagerViewModel> {
    public static final int PAGE_SIZE = 20;

    public final int page;
    public final String bpId;
    public final String dateFormat;
    public final int avatarSize;
    public final List<String> pendingUserIds;

    public BpUsersPageSource(int page, String bpId, String dateFormat, int avatarSize, List<String> pendingUserIds) {
        super(PAGE_SIZE, null);
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        this.page = page;
        this.bpId = bpId;
        this.dateFormat = dateFormat;
        this.avatarSize = avatarSize;
        this.pendingUserIds = pendingUserIds;
    }

    @Override
    public void subscribeActual(SingleObserver<? super GenericPagedResponse<BpManagerViewModel>> observer) {
        observer.onSubscribe(Disposables.empty());
        try {
            retrofit2.Response<ApiResponse<GetBPManagersResponse>> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class).getBranchManagers(bpId, page, getLimit()).execute();
            observer.onSuccess(toPage(response));
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }

    /** The managers of a reply as a page of rows; a refused reply is an HttpException. */
    private GenericPagedResponse<BpManagerViewModel> toPage(retrofit2.Response<ApiResponse<GetBPManagersResponse>> response) {
        if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
            throw new retrofit2.HttpException(response);
        }
        GetBPManagersResponse result = response.body().getEntity();
        List<BpManagerViewModel> rows = new ArrayList<>();
        for (BpManagerDto manager : result.getManagers()) {
            if (!pendingUserIds.contains(manager.getId())) {
                rows.add(BpManagerViewModel.Factory.fromManager(manager, dateFormat, avatarSize));
            }
        }
        boolean noMoreData = Boolean.TRUE.equals(result.getNoMoreData()) || result.getManagers().size() < getLimit();
        return new GenericPagedResponse<>(rows, 0L, noMoreData, noMoreData ? null : page + 1);
    }
}
