/*
 * Checks, under Robolectric, that the tag suggestion adapter filters its items by the typed text.
 * After two tags are set and "caf" is filtered, both the first row's label and the tag returned
 * for position 0 must be "Café Bar", so the lowercase query is expected to match the capitalised,
 * accented tag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvenex.android.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The profile's tag suggestions: the dropdown's rows and taps are the ones matching the typed text. */
@RunWith(RobolectricTestRunner.class)
public class TagAutoCompleteAdapterTest {

    @Test
    public void filteredRowsShowAndPickTheMatchingTags() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagAutoCompleteAdapter adapter = new TagAutoCompleteAdapter(activity);
        adapter.setItems(Arrays.asList(new Tag2("Jazz", "int"), new Tag2("Café Bar", "int")));
        adapter.getFilter().filter("caf");
        // Filtering publishes its results asynchronously, so the loop sleeps and drains the main
        // looper until a row appears. It gives up after 100 rounds of 20 ms, so a broken filter
        // fails the assertions instead of hanging.
        for (int i = 0; i < 100 && adapter.getCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // A null convertView makes the adapter build a fresh row, and the FrameLayout only serves
        // as its parent.
        View row = adapter.getView(0, null, new FrameLayout(activity));
        assertEquals("Café Bar", ((TextView) row.findViewById(R.id.txt_vw_tag_value)).getText().toString());
        assertEquals("Café Bar", adapter.getTagAt(0).getValue());
    }
}
