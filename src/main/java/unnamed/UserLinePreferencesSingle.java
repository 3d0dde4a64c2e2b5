/*
 * A Single that sends a line preference selection for one branch and line through the repository
 * and emits the UserLinePreferencesDto it returns. The call runs synchronously on the subscribing
 * thread and repeats on every subscription, so the caller has to apply any scheduling, such as
 * subscribeOn.
 */
package unnamed;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import kotlin.jvm.internal.Intrinsics;

public final class UserLinePreferencesSingle extends Single<UserLinePreferencesDto> {

    public final String branchId;
    public final String lineId;
    public final UserLinePreferencesSelectionDto userLinePreferences;

    public UserLinePreferencesSingle(
            @NonNull final String branchId,
            @NonNull final String lineId,
            @NonNull final UserLinePreferencesSelectionDto userLinePreferencesSelectionDTO
    ) {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(userLinePreferencesSelectionDTO, "userLinePreferencesSelectionDTO");
        this.branchId = branchId;
        this.lineId = lineId;
        this.userLinePreferences = userLinePreferencesSelectionDTO;
    }

    @Override
    public void subscribeActual(@NotNull final SingleObserver<? super UserLinePreferencesDto> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            // A new ApiClientFactory2 is created for each subscription. Any throwable from
            // building it or from the update call goes to the catch below.
            observer.onSuccess(
                    new ApiClientFactory2().getRepository().updateUserLinePreferences(
                            branchId,
                            lineId,
                            userLinePreferences
                    )
            );
        } catch (Throwable t) {
            // Logs the throwable's message and the throwable itself, then passes the same
            // throwable on to the observer unchanged.
            Logger.logError(t.getMessage(), t, null, 4, null);
            observer.onError(t);
        }
    }
}
