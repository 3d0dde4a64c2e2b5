/*
 * Seeds ProfileRepository with a loaded user that has initial privacy settings, applies a
 * PrivacyUserTransformer holding changed settings through executeAction, and checks that the
 * current person has the new settings while the name and id are unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** New privacy settings applied to the loaded user: they replace the old ones and the rest of the profile stays. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyUserTransformerTest {

    /**
     * Gives every list field an empty list and sets preference and sync objects, so the person has
     * none of them null.
     */
    private static Person person(String id) {
        Person p = new Person();
        p.setId(id);
        p.setEmails(new ArrayList<>());
        p.setPhones(new ArrayList<>());
        p.setIndustryDTOList(new ArrayList<>());
        p.setWorkplaceTags(new ArrayList<>());
        p.setPositionTags(new ArrayList<>());
        p.setLanguagesTags(new ArrayList<>());
        p.setStudiesTags(new ArrayList<>());
        p.setInterestsTags(new ArrayList<>());
        p.setMyPreferencesDTO(new MyPreferencesDto("km", false, 0));
        p.setSyncs(new SyncState());
        return p;
    }

    @Test
    public void theLoadedUserTakesTheNewSettingsAndKeepsTheRest() {
        Person stored = person("u1");
        stored.setName("Ana");
        stored.setLastName("Ruiz");
        stored.setPrivacySettingsDTO(PrivacySettings2.getInitialPrivacySettings());
        // Sets the static currentResult directly, so the user is loaded without any network call.
        ProfileRepository.currentResult = new ActionResult(stored);

        // Starts from the initial settings and changes only chat visibility and the visible flag.
        PrivacySettings2 changed = PrivacySettings2.getInitialPrivacySettings();
        changed.setChatVisibility(PrivacySettings2.NO_ONE);
        changed.setVisible(false);
        // Assertions follow directly, so executeAction applies the transformer before returning.
        ProfileRepository.INSTANCE.executeAction(new PrivacyUserTransformer(changed));

        Person current = ProfileRepository.INSTANCE.getCurrentPerson();
        assertEquals(PrivacySettings2.NO_ONE, current.getPrivacySettingsDTO().getChatVisibility());
        assertEquals(false, current.getPrivacySettingsDTO().isVisible());
        // ANYONE comes from the initial settings on both sides, so the untouched follow policy is
        // kept.
        assertEquals(PrivacySettings2.ANYONE, current.getPrivacySettingsDTO().getFollowPolicy());
        assertEquals("Ana", current.getName());
        assertEquals("Ruiz", current.getLastName());
        assertEquals("u1", current.getId());
    }
}
