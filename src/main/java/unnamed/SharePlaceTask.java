package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.List;

/**
 * Shares a place with the chosen people (EventRepository.sharePublicPlace: the place's id and the
 * people's ids); the callback hears, on the main thread, a success, or the server's message when it
 * refused, or the generic error when the request failed.
 */
public class SharePlaceTask {

    private static final int SHARE_DONE = 1;
    private static final int SHARE_FAILED = 2;

    public interface Callback {
        void onSuccess();

        void onError(String message);
    }

    public final Place3 place;
    public final List<Person> users;
    public final Callback callback;

    public SharePlaceTask(Place3 place, List<Person> users, Callback callback) {
        this.place = place;
        this.users = users;
        this.callback = callback;
    }

    public void execute() {
        EventRepository repository = new SyncRepositoryHolder().getRepository();
        EventCodeResult codes = new EventCodeResult(SHARE_DONE, SHARE_FAILED);
        UseCaseExecutor.execute(repository.sharePublicPlace(place, GarveNexUtils.getDistinctIds(users), codes))
                .subscribe(result -> {
                    if (callback == null) {
                        return;
                    }
                    if (result.getCode() == SHARE_DONE) {
                        callback.onSuccess();
                    } else {
                        callback.onError(result.getMessage());
                    }
                }, error -> {
                    if (callback != null) {
                        callback.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_generic));
                    }
                });
    }
}
