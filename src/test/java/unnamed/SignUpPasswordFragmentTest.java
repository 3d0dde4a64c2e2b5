/*
 * Hosts SignUpPasswordFragment in a FragmentActivity with a Material theme, types into its
 * password field with setText, then reads the activity-scoped UserProfileViewModel. swipeEnabled
 * tells whether the wizard may move on, and the validation image shows the warning. The stored
 * password stays empty until the text passes. One test types a short then a long entry, the other
 * a long entry then an empty one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.garvenex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wizard's password step: a short password blocks the wizard and shows the warning; eight characters pass. */
@RunWith(RobolectricTestRunner.class)
public class SignUpPasswordFragmentTest {

    @Test
    public void aShortPasswordBlocksTheWizardAndEightCharactersAreKept() {
        FragmentActivity wizard = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        wizard.setTheme(com.google.android.material.R.style.Theme_MaterialComponents);
        SignUpPasswordFragment page = new SignUpPasswordFragment();
        wizard.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        UserProfileViewModel answers = new ViewModelProvider(wizard).get(UserProfileViewModel.class);
        EditText password = page.requireView().findViewById(R.id.wf_txt_password);

        // Five characters, below eight: swiping is off, the warning shows, and nothing is stored.
        password.setText("short");
        assertFalse(answers.swipeEnabled().getValue());
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.img_vw_password_validation).getVisibility());
        assertEquals("", answers.getValidationResult().getValue().getData().getPassword());

        // This text has eleven characters, over eight, so it is stored as typed and the warning
        // hides.
        password.setText("long enough");
        assertTrue(answers.swipeEnabled().getValue());
        assertEquals(View.GONE, page.requireView().findViewById(R.id.img_vw_password_validation).getVisibility());
        assertEquals("long enough", answers.getValidationResult().getValue().getData().getPassword());
    }

    @Test
    public void clearingAGoodPasswordBlocksTheWizardAgain() {
        FragmentActivity wizard = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        wizard.setTheme(com.google.android.material.R.style.Theme_MaterialComponents);
        SignUpPasswordFragment page = new SignUpPasswordFragment();
        wizard.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        UserProfileViewModel answers = new ViewModelProvider(wizard).get(UserProfileViewModel.class);
        EditText password = page.requireView().findViewById(R.id.wf_txt_password);

        password.setText("long enough");
        // Clearing the field must reset the stored password to empty, not keep the last good
        // value.
        password.setText("");
        assertFalse(answers.swipeEnabled().getValue());
        assertEquals("", answers.getValidationResult().getValue().getData().getPassword());
    }
}
