/*
 * Shows ApplyJobWarningDialogFragment in a bare FragmentActivity and checks its buttons, that
 * ticking the check row writes the not-ask preference at once, and that done dismisses the dialog.
 * The preference is cleared first, so the assertion after the click proves the click set it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garvenex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The end-of-VIP warning: ticking "don't ask again" is saved at once, and done closes the dialog. */
@RunWith(RobolectricTestRunner.class)
public class ApplyJobWarningDialogFragmentTest {

    @Test
    public void tickingDoNotAskIsSavedAndDoneCloses() {
        AppPreferences.INSTANCE.setNotAskVipDialog(false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ApplyJobWarningDialogFragment dialog = ApplyJobWarningDialogFragment.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "EndOfVipPaymentFlowDialog");
        // show commits the fragment transaction asynchronously; idling the main looper creates the
        // view before getView is read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getView();

        // The cancel button is hidden, and the button with id txt_update_profile carries the done
        // label.
        assertEquals(View.GONE, root.findViewById(R.id.cancel).getVisibility());
        assertEquals(activity.getString(R.string.btn_done),
                ((TextView) root.findViewById(R.id.txt_update_profile)).getText().toString());

        // The preference is read right after the click with no looper idle, so the click must
        // write it synchronously.
        root.findViewById(R.id.vw_widget_circle_check_root_view).performClick();
        assertTrue(AppPreferences.INSTANCE.isNotAskVipDialog());

        root.findViewById(R.id.txt_update_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Passes whether the dialog is gone or merely no longer showing.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
    }
}
