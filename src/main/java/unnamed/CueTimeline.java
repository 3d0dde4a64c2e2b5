package unnamed;

import java.util.Collections;
import java.util.List;

public final class CueTimeline implements CueSource {
    public final Cue[] cues;
    public final long[] timesUs;

    public CueTimeline(Cue[] cues, long[] timesUs) {
        this.cues = cues;
        this.timesUs = timesUs;
    }

    @Override
    public int getCueCount() {
        return this.timesUs.length;
    }

    @Override
    public List<Cue> getCuesAtTime(long timeUs) {
        int binarySearchFloor = Util.binarySearchFloor(this.timesUs, timeUs, true, false);
        if (binarySearchFloor != -1) {
            Cue[] cues = this.cues;
            if (cues[binarySearchFloor] != Cue.EMPTY) {
                return Collections.singletonList(cues[binarySearchFloor]);
            }
        }
        return Collections.emptyList();
    }

    @Override
    public long getCueTimeUs(int index) {
        Preconditions2.checkArgument(index >= 0);
        Preconditions2.checkArgument(index < this.timesUs.length);
        return this.timesUs[index];
    }

    @Override
    public int getNextCueIndex(long timeUs) {
        long[] timesUs = this.timesUs;
        int binarySearchCeil = Util.binarySearchCeil(timesUs, timeUs, false, false);
        if (binarySearchCeil >= timesUs.length) {
            return -1;
        }
        return binarySearchCeil;
    }
}
