/*
 * Registers RxJava subscriptions against this ViewModel in a DisposableManager store and clears
 * this ViewModel's entries from that store in onCleared.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.Disposable;

public abstract class DisposingViewModel extends ViewModel {
    public final DisposableManager disposables = new DisposableManager();

    public final void addDisposable(Disposable disposable) {
        this.disposables.getStore().add(this, disposable);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.getStore().clear(this);
    }
}
