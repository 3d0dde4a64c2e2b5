/*
 * Holds two observable (String, Boolean) pairs, clicked and selected, so every view that observes
 * the same view model instance sees the same values; each setter pushes a new pair to current
 * observers.
 */
package unnamed;

import kotlin.Pair;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

public final class ClickStateViewModel extends ViewModel {
    public final MutableLiveData<Pair<String, Boolean>> clicked = new MutableLiveData<>();
    public final MutableLiveData<Pair<String, Boolean>> selected = new MutableLiveData<>();

    public final LiveData<Pair<String, Boolean>> getClicked() {
        return this.clicked;
    }

    public final LiveData<Pair<String, Boolean>> getSelected() {
        return this.selected;
    }

    /**
     * LiveData.setValue must run on the main thread and delivers the pair to active observers, so
     * these setters belong in UI code.
     */
    public final void setClicked(Pair<String, Boolean> isClicked) {
        Intrinsics.checkNotNullParameter(isClicked, "isClicked");
        this.clicked.setValue(isClicked);
    }

    public final void setSelected(Pair<String, Boolean> isClicked) {
        Intrinsics.checkNotNullParameter(isClicked, "isClicked");
        this.selected.setValue(isClicked);
    }
}
