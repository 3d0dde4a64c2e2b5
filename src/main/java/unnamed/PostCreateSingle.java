/*
 * Single that creates a content group from the given contents and privacy setting through a
 * freshly built album service, then emits the created group. The service call runs synchronously
 * inside subscribeActual. Its result, or any thrown error, is delivered only while the
 * subscription has not been disposed, and errors are logged either way.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.List;

public final class PostCreateSingle extends Single<ContentGroup> {

    public final List<Content> contents;
    public final String privacy;

    public final ProfileRepositoryHolder api;

    public PostCreateSingle(
            List<? extends Content> contents,
            String privacy
    ) {
        super();
        Intrinsics.checkNotNullParameter(contents, "contents");
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        // The cast is unchecked and keeps the caller's list reference, so changes the caller makes
        // later are seen at subscription time.
        this.contents = (List<Content>) contents;
        this.privacy = privacy;
        this.api = new ProfileRepositoryHolder();
    }

    @Override
    public void subscribeActual(SingleObserver<? super ContentGroup> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        final Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        try {
            final ContentGroup response = new AlbumServiceImpl(ClientProvider.getClient().getRetrofit().create(ApiService4.class))
                    .createContentGroup(contents, privacy);
            if (!disposable.isDisposed()) {
                observer.onSuccess(response);
            }
        } catch (Throwable t) {
            Logger.error(t.getMessage(), t, null, 4, null);
            if (!disposable.isDisposed()) {
                observer.onError(t);
            }
        }
    }

}
