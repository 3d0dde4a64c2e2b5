/*
 * Binds one PhotoItemVM to PhotoGridViewHolder and drives it with taps and long presses, before
 * and during selection mode. Checks the photo's checked flag, the check icon and the order of
 * listener calls. The listener logs each call with the item's checked flag at that moment. The log
 * therefore shows whether the holder changes the flag before or after telling the listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A photo grid cell: a long press outside selection checks the photo and tells the listener; while
 * choosing, a tap checks and unchecks it; the primary photo carries its label.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoGridViewHolderTest {

    private final List<String> calls = new ArrayList<>();

    private final PhotoListener listener = new PhotoListener() {
        @Override
        public void onPhotoClicked(PhotoItemVM item) {
            calls.add("tap " + item.isChecked());
        }

        @Override
        public void onPhotoLongClicked(PhotoItemVM item) {
            calls.add("long " + item.isChecked());
        }
    };

    @Test
    public void aLongPressStartsTheChoiceAndTapsToggleIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout grid = new FrameLayout(activity);
        PhotoGridViewHolder holder = new PhotoGridViewHolder(grid, listener);
        grid.addView(holder.itemView);
        // Starts unchecked and, as the label check below shows, as the primary photo.
        PhotoItemVM photo = new PhotoItemVM("c1", "http://x/1.jpg", 10, 10, 1f, null, true, false);

        holder.bind(photo);
        assertEquals(View.VISIBLE, holder.getBinding().primaryLabel.getVisibility());
        assertEquals(View.GONE, holder.getBinding().checkIcon.getVisibility());
        // Outside selection, a tap only tells the listener; the flag stays false.
        holder.itemView.performClick();
        assertFalse(photo.isChecked());

        // A long press is consumed and checks the photo before calling the listener, which is why
        // the log shows long true.
        assertTrue(holder.itemView.performLongClick());
        assertTrue(photo.isChecked());
        assertEquals(View.VISIBLE, holder.getBinding().checkIcon.getVisibility());

        // From here on, taps toggle the flag before the listener is called, as the logged tap
        // false and tap true show.
        holder.setSelectionMode(true);
        holder.itemView.performClick();
        assertFalse(photo.isChecked());
        holder.itemView.performClick();
        assertTrue(photo.isChecked());
        // In selection mode a long press is not consumed and calls no listener, as the final log
        // shows.
        assertFalse(holder.itemView.performLongClick());

        assertEquals("[tap false, long true, tap false, tap true]", calls.toString());
    }
}
