package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.List;

/**
 * Single that runs one album operation query and emits the resulting user list, or the thrown
 * error.
 */
public final class OperationListSingle extends Single<List<? extends UserDTO>> {
    public final AlbumOperation operation;
    public final ProfileRepositoryHolder queryRunner;

    public OperationListSingle(AlbumOperation operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        this.operation = operation;
        this.queryRunner = new ProfileRepositoryHolder();
    }

    @Override
    public void subscribeActual(SingleObserver<? super List<? extends UserDTO>> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            // Any failure in obtaining the repository or running the query is logged and routed to
            // onError instead of escaping subscribe.
            observer.onSuccess(this.queryRunner.getRepositoryItem().runQuery(this.operation));
        } catch (Throwable error) {
            Logger.error(error.getMessage(), error, null, 4, null);
            observer.onError(error);
        }
    }
}
