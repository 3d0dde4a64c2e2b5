/*
 * Loads a bitmap for a URL by running LoadBitmapUseCase through UseCaseExecutor and pushes the
 * result into bitmapLiveData, which observers read as a read-only LiveData through
 * getBitmapLiveData. A failed load sets the live data to null rather than leaving the previous
 * image in place.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class BitmapViewModel extends DisposingViewModel {

    public final MutableLiveData<Bitmap> bitmapLiveData = new MutableLiveData<>();

    public static final void handleLoadError(BitmapViewModel viewModel, Throwable error) {
        viewModel.bitmapLiveData.setValue(null);
    }

    public final LiveData<Bitmap> getBitmapLiveData() {
        return this.bitmapLiveData;
    }

    public final void loadBitmap(String url) {
        MutableLiveData liveData = this.bitmapLiveData;
        Disposable disposable = UseCaseExecutor.execute(new LoadBitmapUseCase(url)).subscribe(new Consumer() {
            public final void accept(Object o) {
                liveData.setValue((Bitmap) o);
            }
        }, new Consumer() {
            public final void accept(Object o) {
                BitmapViewModel.handleLoadError(BitmapViewModel.this, (Throwable) o);
            }
        });
        // loadBitmap itself disposes no earlier subscription, so overlapping loads each set the
        // live data when they finish.
        addDisposable(disposable);
    }
}
