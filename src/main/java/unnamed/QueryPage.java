/*
 * Fetches one page of nearby lines on subscription and maps each QueueLine to an AdModel with its
 * id, title and description. The paging limit and page number go to DataPage, and the next page
 * comes from the server's response.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleObserver;

/**
 * One page of the lines at a place (LinesAtPlacePagingSource): the place's lines near the given
 * location, each as a row with its title and description.
 */
public final class QueryPage extends DataPage<AdModel> {
    public final BranchesQueryParams branchesQueryParams;

    public QueryPage(BranchesQueryParams branchesQueryParams, int page) {
        super(branchesQueryParams.getLimit(), (long) page);
        this.branchesQueryParams = branchesQueryParams;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super GenericPagedResponse<AdModel>> observer) {
        // The repository call runs synchronously on the subscribing thread; any throwable is
        // logged and then passed to onError.
        try {
            LinesAtPlaceDTO linesAtPlaceDTO = new ApiClientFactory2().getRepository().searchBranchesNearby(
                    branchesQueryParams, branchesQueryParams.getLatitude(), branchesQueryParams.getLongitude());
            List<AdModel> rows = new ArrayList<>();
            for (QueueLine line : linesAtPlaceDTO.getLinesDTOS()) {
                AdModel row = new AdModel();
                row.id = line.getId();
                row.title = line.getTitle();
                row.description = line.getDescription();
                rows.add(row);
            }
            // The server's next page is used only while more data remains; for example, noMoreData
            // true gives null whatever nextPage says.
            Integer nextPage = linesAtPlaceDTO.getNoMoreData() ? null : linesAtPlaceDTO.getNextPage();
            observer.onSuccess(new GenericPagedResponse<>(rows, 0L, linesAtPlaceDTO.getNoMoreData(), nextPage));
        } catch (Throwable throwable) {
            Logger.logError(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
        }
    }
}
