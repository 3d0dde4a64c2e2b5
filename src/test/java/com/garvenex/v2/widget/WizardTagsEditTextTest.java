/*
 * Types tags into WizardTagsEditText, deletes the last character and replaces the tags in code,
 * recording each listener call as a string so the order of changed, entered and removed calls is
 * checked as a whole. isChangingTags is read inside the change callback to tell calls made by
 * replaceTags from those caused by typing.
 */
package com.garvenex.v2.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The profile forms' tags field (J07): typed tags, no repeats, whole-tag deletion, set in code. */
@RunWith(RobolectricTestRunner.class)
public class WizardTagsEditTextTest {

    @Test
    public void typedTagsAreKeptOnceAndDeletedWhole() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WizardTagsEditText field = new WizardTagsEditText(activity);
        // With duplicates disabled, the second "Spanish," adds no tag but still fires a change
        // carrying the same list.
        field.setDisableDuplicated(true);
        List<String> events = new ArrayList<>();
        field.setTagsListener(new WizardTagsEditText.TagsListener() {
            @Override
            public void onTagsChanged(Collection<String> tags) {
                events.add("changed " + tags + (field.isChangingTags() ? " in code" : ""));
            }

            @Override
            public void onTagEntered() {
                events.add("entered");
            }
        });
        field.setRemoveTagsListener(index -> events.add("removed " + index));

        // The comma ends the first tag at once; "French" becomes a tag only at the editor action
        // below, each step giving a change then an entered.
        field.append("Spanish, French");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // A repeat of an existing tag gives one change with the list unchanged and no entered
        // event.
        field.append("Spanish,");
        assertEquals(Arrays.asList("Spanish", "French"), field.getTags());
        assertEquals(Arrays.asList("changed [Spanish]", "entered",
                "changed [Spanish, French]", "entered",
                "changed [Spanish, French]"), events);

        // a backspace right after the last chip removes that tag
        events.clear();
        // Deleting the last character right after the last chip removes the whole tag at index 1,
        // and the removal is reported before the change.
        field.getText().delete(field.length() - 1, field.length());
        assertEquals(Arrays.asList("Spanish"), field.getTags());
        assertEquals(Arrays.asList("removed 1", "changed [Spanish]"), events);
        // The text left behind still begins with the remaining tag.
        assertTrue(field.getText().toString().startsWith("Spanish"));

        events.clear();
        // The change from this call is reported as made in code, and an entered event follows it.
        field.replaceTags(new String[]{"German", "Italian"}, true);
        assertEquals(Arrays.asList("German", "Italian"), field.getTags());
        assertEquals(Arrays.asList("changed [German, Italian] in code", "entered"), events);
    }
}
