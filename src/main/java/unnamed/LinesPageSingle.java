/*
 * Emits one page of lines for a query and a priority whenever it is subscribed to. The repository
 * call runs synchronously on the subscribing thread. The result is mapped into carousel view
 * models together with its total count and paging data, and any failure is logged and sent to
 * onError.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import io.reactivex.SingleObserver;

import org.jetbrains.annotations.NotNull;

public final class LinesPageSingle extends DataPage<QueuesCarouselVM> {
    @NotNull public final LinesQueryParams linesQueryParams;
    @NotNull public final PriorityDTO priorityDTO;

    public LinesPageSingle(@NotNull LinesQueryParams linesQueryParams, @NotNull PriorityDTO priorityDTO, int i) {
        super(i, null, 2, null);
        this.linesQueryParams = linesQueryParams;
        this.priorityDTO = priorityDTO;
    }

    public LinesPageSingle(LinesQueryParams linesQueryParams, PriorityDTO priorityDTO, int offset, int context, DefaultConstructorMarker marker) {
        // Default-arguments constructor: when bit 4 of context is set, the offset is replaced by
        // 1.
        this(linesQueryParams, priorityDTO, (context & 4) != 0 ? 1 : offset);
    }

    @Override
    public void subscribeActual(@NotNull SingleObserver<? super GenericPagedResponse<QueuesCarouselVM>> singleObserver) {
        try {
            LinesPageDto linesPageDto = new ApiClientFactory2().getRepository().getLinesByPriority(this.linesQueryParams, this.priorityDTO);
            // The next page number is passed only when more data remains; a noMoreData response
            // carries null instead.
            singleObserver.onSuccess(new GenericPagedResponse<>(QueuesCarouselVM.Companion.create(linesPageDto.getLinesDTOS(), linesPageDto.getTotalCount()), 0L, linesPageDto.getNoMoreData(), linesPageDto.getNoMoreData() ? null : Integer.valueOf(linesPageDto.getNextPage())));
        } catch (Throwable th) {
            // Any Throwable from the fetch or the mapping is logged with its message and sent to
            // onError, not thrown to the subscriber.
            Logger.error(th.getMessage(), th, null, 4, null);
            singleObserver.onError(th);
        }
    }
}
