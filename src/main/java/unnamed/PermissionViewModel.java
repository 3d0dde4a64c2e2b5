package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Pair;

/**
 * What PermissionActivity's dialogs hand back to it: the action of the button pressed (with true
 * until it is handled), and the close of the screen when a dialog goes away without an action.
 */
public class PermissionViewModel extends ViewModel {
    private final MutableLiveData<Pair<String, Boolean>> actionEvent = new MutableLiveData<>();
    private final MutableLiveData<Pair<String, Boolean>> finishEvent = new MutableLiveData<>();

    public LiveData<Pair<String, Boolean>> getActionEvent() {
        return actionEvent;
    }

    public void setActionEvent(Pair<String, Boolean> event) {
        actionEvent.setValue(event);
    }

    public LiveData<Pair<String, Boolean>> getFinishEvent() {
        return finishEvent;
    }

    public void setFinishEvent(Pair<String, Boolean> event) {
        finishEvent.setValue(event);
    }
}
