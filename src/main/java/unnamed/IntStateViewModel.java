/*
 * Holds one integer in LiveData for observers, starting at
 * HomeFragmentPagerAdapter.homeFragmentNum. getState falls back to that same start value if the
 * LiveData holds null.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class IntStateViewModel extends DisposingViewModel {
    private final MutableLiveData<Integer> state = new MutableLiveData<>(HomeFragmentPagerAdapter.homeFragmentNum);

    public final int getState() {
        Integer value = this.state.getValue();
        return value != null ? value : HomeFragmentPagerAdapter.homeFragmentNum;
    }

    public final LiveData<Integer> getStateLiveData() {
        return state;
    }

    public final void setState(final int state) {
        // LiveData.setValue must be called on the main thread.
        this.state.setValue(state);
    }
}
