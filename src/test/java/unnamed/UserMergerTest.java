/*
 * Checks UserMerger applying a partial Person onto a loaded ActionResult. The update sets only
 * lastName, and the merged user must take that value while keeping the stored name, about text and
 * id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A partial profile update merged into the loaded user: given fields win, missing ones keep the stored value. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserMergerTest {

    /**
     * Builds a Person with empty lists, default preferences and a fresh SyncState, so only the
     * fields a test sets differ.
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
    public void givenFieldsReplaceAndMissingOnesKeepTheStoredValues() {
        Person stored = person("u1");
        stored.setName("Ana");
        stored.setLastName("Ruiz");
        stored.setAboutMe("old text");
        ActionResult loaded = new ActionResult(stored);

        // Only lastName is set, and every other field of this Person stays at its default, which
        // the merge must treat as missing.
        Person update = new Person();
        update.setLastName("Diaz");
        // apply takes the loaded result and returns a merged one, which the assertions read
        // through getUser().
        ActionResult merged = new UserMerger(update).apply(loaded);

        assertEquals("Ana", merged.getUser().getName());
        assertEquals("Diaz", merged.getUser().getLastName());
        assertEquals("old text", merged.getUser().getAboutMe());
        // The id given with setId is read back through getUserId, so the merged user keeps u1 even
        // though the update carried no id.
        assertEquals("u1", merged.getUser().getUserId());
    }
}
