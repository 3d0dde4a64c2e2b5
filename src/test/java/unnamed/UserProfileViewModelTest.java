/*
 * Drives UserProfileViewModel with the calls its wizard pages make and reads the combined
 * WizardValidationResult from its live data. One test removes one of two interests and picks
 * privacy choices by index. The other sets a readable birth date string and then an unreadable
 * one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile wizard's answers as its pages change them. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileViewModelTest {

    @Test
    public void removingATagDropsOnlyThatOneAndThePrivacyChoicesFollowThePagesOrder() {
        UserProfileViewModel viewModel = new UserProfileViewModel();
        viewModel.addInterest("chess");
        viewModel.addInterest("jazz");
        // Index 0 is "chess", the first one added, so only "jazz" should remain.
        viewModel.removeInterest(0);
        viewModel.selectWhoCanLike(1);
        viewModel.selectWhoCanFollow(1);

        WizardValidationResult result = viewModel.getValidationResult().getValue();
        List<String> interests = new ArrayList<>();
        for (Tag2 tag : result.getInterests()) {
            // Each interest is expected as a Tag2 with subtype "int", so value and subtype are
            // checked together.
            interests.add(tag.getValue() + "/" + tag.getSubType());
        }
        assertEquals(List.of("jazz/int"), interests);
        // Index 1 maps to WOMEN_ONLY for likes but to NO_ONE for follows, so each choice list has
        // its own order.
        assertEquals(PrivacySettings2.WOMEN_ONLY, result.getData().getWhoCanLike());
        assertEquals(PrivacySettings2.NO_ONE, result.getWhoCanFollow());
    }

    @Test
    public void aPickedBirthDateIsKeptAndAnUnreadableOneBlocksSwiping() throws Exception {
        UserProfileViewModel viewModel = new UserProfileViewModel();
        viewModel.setBirthdate("Mar 4, 1990");
        // The expected time is parsed with the same pattern and default locale, so the comparison
        // holds in whatever time zone the test runs.
        long expected = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).parse("Mar 4, 1990").getTime();
        assertEquals(expected, viewModel.getValidationResult().getValue().getData().getBirthDate());

        viewModel.setBirthdate("someday");
        // An unparseable date turns swiping off, while the earlier valid birth date stays in the
        // result.
        assertFalse(viewModel.swipeEnabled().getValue());
        assertEquals(expected, viewModel.getValidationResult().getValue().getData().getBirthDate());
    }
}
