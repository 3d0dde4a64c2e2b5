/*
 * Checks that SignUpGenderFragment does not add its content twice when its view is rebuilt. The
 * page is added, detached and attached again, which destroys and recreates its view, and its info
 * container must then hold one child.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.garvenex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A wizard step whose view is made again (back from the back stack) shows its content once. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoWizardFragmentTest {

    @Test
    public void aStepShownAgainHoldsItsContentOnce() {
        FragmentActivity wizard = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // An AppCompat theme is set before the fragment inflates its views.
        wizard.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        SignUpGenderFragment page = SignUpGenderFragment.companion.newInstance();
        wizard.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        // detach destroys the fragment's view but keeps the instance, and the following attach
        // builds a new view on that same instance.
        wizard.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        wizard.getSupportFragmentManager().beginTransaction().attach(page).commitNow();

        ViewGroup container = page.requireView().findViewById(R.id.vw_user_info_container);
        // Exactly one child is allowed after the rebuild.
        assertEquals(1, container.getChildCount());
    }
}
