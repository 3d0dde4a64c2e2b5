/*
 * Holds an immutable list of media3 Cues with a duration, and converts it to and from a Bundle.
 * toBundle writes the filtered items and the duration under FIELD_ITEMS and FIELD_DURATION, and
 * fromBundle reads them back. A round trip therefore drops any cue that has a bitmap.
 */
package unnamed;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.BundleCollectionUtil;
import androidx.media3.common.util.Util;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class TimedItemList implements Bundleable
{
    /**
     * Has no items and a duration of 0.
     */
    public static final TimedItemList EMPTY = new TimedItemList(ImmutableList.of(), 0L);

    /**
     * The keys come from indices 0 and 1 via Util.intToStringMaxRadix, which keeps the stored key
     * strings short.
     */
    public static final String FIELD_ITEMS = Util.intToStringMaxRadix(0);
    public static final String FIELD_DURATION = Util.intToStringMaxRadix(1);

    public static final Bundleable.Creator<TimedItemList> CREATOR = TimedItemList::fromBundle;

    // Only items without an attachment are written to a bundle.
    public static ImmutableList<Cue> filterItems(List<Cue> items)
    {
        ImmutableList.Builder<Cue> filtered = ImmutableList.builder();

        for (int k = 0; k < items.size(); ++k)
        {
            final Cue item = items.get(k);
            // A cue is kept only when its bitmap field is null, and the kept cues stay in their
            // original order.
            if (item.bitmap == null) filtered.add(items.get(k));
        }

        return filtered.build();
    }

    public final ImmutableList<Cue> items;
    public final long duration;

    public TimedItemList(List<Cue> items, long duration)
    {
        // Guava's copyOf copies the list, so later changes to the caller's list do not reach this
        // object.
        this.items = ImmutableList.copyOf(items);
        this.duration = duration;
    }

    public static final TimedItemList fromBundle(Bundle b)
    {
        final ArrayList<Bundle> itemsBundles = b.getParcelableArrayList(FIELD_ITEMS);
        // A bundle without the items entry yields an empty list. A missing duration reads as
        // getLong's default of 0.
        final ImmutableList<Cue> items = (itemsBundles != null)? BundleCollectionUtil.fromBundleList(Cue::fromBundle, itemsBundles) : ImmutableList.of();
        final long duration = b.getLong(FIELD_DURATION);

        return new TimedItemList(items, duration);
    }

    @Override
    public Bundle toBundle()
    {
        final Bundle b = new Bundle();

        b.putParcelableArrayList(FIELD_ITEMS, BundleCollectionUtil.toBundleArrayList(filterItems(items), Cue::toBundle));
        b.putLong(FIELD_DURATION, duration);

        return b;
    }
}
