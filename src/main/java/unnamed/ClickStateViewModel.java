package unnamed;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

/**
 * Exposes clicked and selected as read-only LiveData. The setters use setValue, so they must run
 * on the main thread.
 */
public final class ClickStateViewModel extends ViewModel {
    public final MutableLiveData<Pair2<String, Boolean>> clicked = new MutableLiveData<>();
    public final MutableLiveData<Pair2<String, Boolean>> selected = new MutableLiveData<>();

    public final LiveData<Pair2<String, Boolean>> getClicked() {
        return this.clicked;
    }

    public final LiveData<Pair2<String, Boolean>> getSelected() {
        return this.selected;
    }

    public final void setClicked(Pair2<String, Boolean> isClicked) {
        Intrinsics.checkNotNullParameter(isClicked, "isClicked");
        this.clicked.setValue(isClicked);
    }

    public final void setSelected(Pair2<String, Boolean> isClicked) {
        Intrinsics.checkNotNullParameter(isClicked, "isClicked");
        this.selected.setValue(isClicked);
    }
}
