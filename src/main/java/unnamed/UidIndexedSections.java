/*
 * Concatenates the Timelines from a collection of DetailsHolder into one timeline. The constructor
 * walks the collection once, storing each child's timeline and uid, with the running period and
 * window counts before it as start offsets. The final sums become the overall counts. Lookups map
 * a global period or window index to its child by floor search over those offsets, and a uid to
 * its child index through a HashMap.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.ShuffleOrder;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class UidIndexedSections extends ConcatenatedTimeline {


    public final Timeline[] items;


    public final Object[] uids;

    public final int[] primaryOffsets;

    public final int[] secondaryOffsets;

    public final int primaryTotal;

    public final int secondaryTotal;

    public final HashMap<Object, Integer> indexByUid;

    public List<Timeline> getItems() {
        // Arrays.asList returns a fixed-size list backed by items, not a copy.
        return Arrays.asList(this.items);
    }

    @Override
    public int getWindowCount() {
        return this.secondaryTotal;
    }

    @Override
    public int getPeriodCount() {
        return this.primaryTotal;
    }

    @Override
    public Object getChildUid(int childIndex) {
        return this.uids[childIndex];
    }

    @Override
    public int getChildIndexByUid(Object uid) {
        Integer index = this.indexByUid.get(uid);
        // Unknown uids return -1; with duplicate uids the later child wins, since the
        // constructor's put overwrites.
        return index != null ? index : -1;
    }

    @Override
    public Timeline getChildTimeline(int childIndex) {
        return this.items[childIndex];
    }

    @Override
    public int getChildIndexByPeriodIndex(int periodIndex) {
        boolean reverse = false;
        boolean inexact = false;

        // A non-inclusive floor search for periodIndex + 1 finds the last child whose start is at
        // most periodIndex, which skips children with no periods. With period counts 3, 2 and 4
        // the offsets are [0, 3, 5]; periodIndex 4 searches for 5 and returns child 1.
        return Util.binarySearchFloor(primaryOffsets, periodIndex + 1, reverse, inexact) ;
    }

    @Override
    public int getFirstPeriodIndexOfChild(int childIndex) {
        return this.primaryOffsets[childIndex];
    }

    @Override
    public int getChildIndexByWindowIndex(int windowIndex) {
        boolean reverse = false;
        boolean inexact = false;

        // Same floor search over window offsets, so a window index maps to the last child starting
        // at or before it.
        return Util.binarySearchFloor(secondaryOffsets, windowIndex + 1, reverse, inexact) ;
    }

    @Override
    public int getFirstWindowIndexOfChild(int childIndex) {
        return this.secondaryOffsets[childIndex];
    }

    public UidIndexedSections(Collection<? extends DetailsHolder> holderCollection, ShuffleOrder metadata) {
        super(false, metadata);
        int primaryOffset = 0;
        int size = holderCollection.size();
        this.secondaryOffsets = new int[size];
        this.primaryOffsets = new int[size];
        this.items = new Timeline[size];
        this.uids = new Object[size];
        this.indexByUid = new HashMap<>();
        int secondaryOffset = 0;
        int index = 0;

        for (Iterator<? extends DetailsHolder> iterator = holderCollection.iterator(); iterator.hasNext(); ++index) {
            DetailsHolder holder = iterator.next();
            this.items[index] = holder.getDetails();
            this.primaryOffsets[index] = primaryOffset;
            this.secondaryOffsets[index] = secondaryOffset;
            // Offsets are recorded before the counts are added, so each entry is the total of all
            // earlier children.
            primaryOffset += this.items[index].getPeriodCount();
            secondaryOffset += this.items[index].getWindowCount();
            this.uids[index] = holder.getUid();
            this.indexByUid.put(this.uids[index], index);
        }

        this.primaryTotal = primaryOffset;
        this.secondaryTotal = secondaryOffset;
    }
}
