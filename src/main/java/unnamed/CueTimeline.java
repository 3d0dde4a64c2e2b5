/*
 * Media3 subtitle backed by two parallel arrays: the cue at index i starts at timesUs[i] in
 * microseconds. At most one cue is shown at any time, the one at the latest start time not after
 * the query. timesUs must be sorted ascending, because both lookups use binary search.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.Subtitle;
import java.util.Collections;
import java.util.List;

public final class CueTimeline implements Subtitle {
    public final Cue[] cues;
    public final long[] timesUs;

    public CueTimeline(Cue[] cues, long[] timesUs) {
        this.cues = cues;
        this.timesUs = timesUs;
    }

    @Override
    public int getEventTimeCount() {
        return this.timesUs.length;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // Inclusive floor search: for times [0, 1000, 2000] and timeUs 1500 the result is index 1.
        // The result is -1 when the query precedes every time, which yields an empty list.
        int binarySearchFloor = Util.binarySearchFloor(this.timesUs, timeUs, true, false);
        if (binarySearchFloor != -1) {
            Cue[] cues = this.cues;
            // Cue.EMPTY entries mark gaps, so a query landing on one returns no cues.
            if (cues[binarySearchFloor] != Cue.EMPTY) {
                return Collections.singletonList(cues[binarySearchFloor]);
            }
        }
        return Collections.emptyList();
    }

    @Override
    public long getEventTime(int index) {
        // Both bounds are checked, so an index outside 0 to length minus 1 throws
        // IllegalArgumentException.
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < this.timesUs.length);
        return this.timesUs[index];
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        long[] timesUs = this.timesUs;
        // Ceil search that skips equal values: for times [0, 1000] and timeUs 1000 it gives 2,
        // which is past the end, so the method returns -1.
        int binarySearchCeil = Util.binarySearchCeil(timesUs, timeUs, false, false);
        if (binarySearchCeil >= timesUs.length) {
            return -1;
        }
        return binarySearchCeil;
    }
}
