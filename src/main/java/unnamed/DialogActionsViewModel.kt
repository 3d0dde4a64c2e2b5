package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * What InfoDialogFragment hands back to its activity when a button has no listener of its own: the
 * dialog's action with the button pressed (negative or positive), true until it is handled.
 */
class DialogActionsViewModel : ViewModel() {

    private val _negativeButtonAction = MutableLiveData<Pair<String, Boolean>>()
    val negativeButtonAction: LiveData<Pair<String, Boolean>> = _negativeButtonAction

    private val _positiveButtonAction = MutableLiveData<Pair<String, Boolean>>()
    val positiveButtonAction: LiveData<Pair<String, Boolean>> = _positiveButtonAction

    fun onNegativeButtonAction(action: Pair<String, Boolean>) {
        _negativeButtonAction.value = action
    }

    fun onPositiveButtonAction(action: Pair<String, Boolean>) {
        _positiveButtonAction.value = action
    }
}
