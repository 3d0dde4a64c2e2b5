package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All the lines of one business profile (GET v1/places/lines/bp/{bpId}/all), page after page until
 * the server says there is no more, as the rows of its lines list. The call runs on the
 * subscribing thread; any failure goes to onError.
 */
public final class BpLinesSingle extends Single<List<BpLine>> {
    public final String bpId;

    public BpLinesSingle(String bpId) {
        this.bpId = bpId;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super List<BpLine>> observer) {
        observer.onSubscribe(Disposables.empty());
        List<BpLine> lines = new ArrayList<>();
        try {
            // Every line of the list can have its locations (its status) changed from its row.
            List<ActionType2> actions = Collections.singletonList(ActionType2.ACTIVATE);
            Integer page = 1;
            while (page != null) {
                LinesQueryParams params = new LinesQueryParams(bpId, "", page, false, 0.0, 0.0);
                LinesPageDto dto = new ApiClientFactory2().getRepository()
                        .getLinesNearby(params, params.getLatitude(), params.getLongitude());
                for (QueueLine line : dto.getLinesDTOS()) {
                    lines.add(BpLine.from(line, actions));
                }
                page = dto.getNoMoreData() || dto.getLinesDTOS().isEmpty() ? null : dto.getNextPage();
            }
        } catch (Throwable throwable) {
            Logger.logError(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
            return;
        }
        observer.onSuccess(lines);
    }
}
