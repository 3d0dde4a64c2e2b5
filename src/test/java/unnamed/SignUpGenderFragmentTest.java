/*
 * Hosts SignUpGenderFragment in a bare FragmentActivity and reads the choice from the
 * UserProfileViewModel obtained from that activity. Taps are simulated with performClick on the
 * gender rows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.garvenex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wizard's gender step: a row picks that gender, and a second tap on it picks none. */
@RunWith(RobolectricTestRunner.class)
public class SignUpGenderFragmentTest {

    @Test
    public void aTappedRowPicksItsGenderAndASecondTapClearsIt() {
        FragmentActivity wizard = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before the fragment is added and its view inflated.
        wizard.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        SignUpGenderFragment page = SignUpGenderFragment.companion.newInstance();
        wizard.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Scoped to the activity; the assertions below expect the fragment's picks to appear in
        // this instance.
        UserProfileViewModel answers = new ViewModelProvider(wizard).get(UserProfileViewModel.class);

        page.requireView().findViewById(R.id.lin_lay_female_gender).performClick();
        assertEquals("female", answers.getValidationResult().getValue().getData().getGender());
        assertTrue(page.requireView().findViewById(R.id.lin_lay_female_gender).isSelected());

        page.requireView().findViewById(R.id.lin_lay_male_gender).performClick();
        assertEquals("male", answers.getValidationResult().getValue().getData().getGender());
        // Picking male is expected to deselect the female row.
        assertFalse(page.requireView().findViewById(R.id.lin_lay_female_gender).isSelected());

        page.requireView().findViewById(R.id.lin_lay_male_gender).performClick();
        // A second tap on the already picked row leaves the gender null.
        assertNull(answers.getValidationResult().getValue().getData().getGender());
    }
}
