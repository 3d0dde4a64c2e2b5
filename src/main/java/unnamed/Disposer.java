package unnamed;

import io.reactivex.disposables.Disposable;

/** A use case that keeps the subscriptions it starts, so that dispose() cancels them together. */
public interface Disposer {

    void addDisposable(Disposable disposable);

    void dispose();
}
