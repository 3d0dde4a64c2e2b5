/*
 * Shows an InfoDialogFragment built from GarvenexDialogData in a bare FragmentActivity and reads
 * its views: the title, the message, the hidden heading icon and the hidden extra button. Clicking
 * the positive button with no listener set must post a ("settings", true) pair into the
 * activity-scoped DialogActionsViewModel. It must also leave the negative action empty and dismiss
 * the dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.garvenex.android.R;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The information dialog: it shows its heading, message and buttons, hides the extra button when it
 * has no label, and a button without a listener hands the dialog's action to the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoDialogFragmentTest {

    @Test
    public void thePositiveButtonHandsTheActionToTheActivity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Besides the message and title that the assertions read, the arguments are a SETTINGS
        // button type, a null, and two labels.
        InfoDialogFragment dialog = InfoDialogFragment.newInstance(new GarvenexDialogData(
                "Turn on location", DialogButtonType.SETTINGS, null, "Location", "Not now", "Settings"));
        dialog.show(activity.getSupportFragmentManager(), "info");
        // show commits the fragment asynchronously, so idling the main looper lets its view be
        // created before getView is called.
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getView();

        assertEquals("Location", ((TextView) root.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Turn on location", ((TextView) root.findViewById(R.id.txt_message)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.img_heading_icon).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.btn_extra).getVisibility());

        root.findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Taken from the activity's ViewModelProvider, so it is the same instance the dialog
        // posted to.
        DialogActionsViewModel actions = new ViewModelProvider(activity).get(DialogActionsViewModel.class);
        assertEquals(new Pair<>("settings", true), actions.getPositiveButtonAction().getValue());
        assertEquals(null, actions.getNegativeButtonAction().getValue());
        // Passes when the dialog is gone or no longer showing after the click.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
    }
}
