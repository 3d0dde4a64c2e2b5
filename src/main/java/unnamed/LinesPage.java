package unnamed;

import io.reactivex.SingleObserver;

/**
 * One page of promotion lines, fetched synchronously when the Single is subscribed:
 * subscribeActual chooses a repository query from the query params, maps the returned DTOs to
 * PromotionLineItem values and emits them as a GenericPagedResponse.
 */
public final class LinesPage extends DataPage<PromotionLineItem> {
    public final LinesQueryParams linesQueryParams;

    /**
     * Creates a new instance of LinesPage defined by provided queryParams.
     */
    public LinesPage(final LinesQueryParams linesQueryParams, final int size) {
        super(size, null, 2, null);
        this.linesQueryParams = linesQueryParams;
    }


    @Override
    public void subscribeActual(final SingleObserver<? super GenericPagedResponse<PromotionLineItem>> observer) {
        try {
            final LinesPageDto linesPageDto;
            // An empty branch ID selects getLinesNearby and any other value selects
            // getLinesAroundLocation; both receive the same params and coordinates.
            if (linesQueryParams.getBranchId().isEmpty()) {
                linesPageDto = new ApiClientFactory2().getRepository().getLinesNearby(linesQueryParams,
                        linesQueryParams.getLatitude(), linesQueryParams.getLongitude());
            } else {
                linesPageDto = new ApiClientFactory2().getRepository().getLinesAroundLocation(linesQueryParams,
                        linesQueryParams.getLatitude(), linesQueryParams.getLongitude());
            }

            // Once the DTO reports no more data, the next page is null even if the DTO still
            // carries a number, so paging stops.
            final Integer nextPage = linesPageDto.getNoMoreData() ? null : linesPageDto.getNextPage();
            observer.onSuccess(new GenericPagedResponse<>(
                    new LineMapper().toPromotionItems(linesPageDto.getLinesDTOS()),
                    0L, linesPageDto.getNoMoreData(), nextPage));
        } catch (Throwable throwable) {
            Logger.logError(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
        }
    }

}
