/*
 * Subtitle with a single event at time 0: every cue in the list applies from 0 onward, and none
 * applies before it.
 */
package unnamed;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.text.Subtitle;
import java.util.Collections;
import java.util.List;

public final class SingleSegmentTimeline implements Subtitle {
   public final List<Cue> cues;

   @Override
   public int getNextEventTimeIndex(long timeUs) {
      // The event at index 0 is still ahead only for negative times; from 0 on there is no later
      // event, hence -1.
      return (timeUs >= 0) ? -1 : 0;
   }

   @Override
   public List<Cue> getCues(long timeUs) {
      return (timeUs >= 0) ? this.cues : Collections.emptyList();
   }


   @Override
   public long getEventTime(int index) {
      // Only index 0 exists; any other index fails the argument check.
      Assertions.checkArgument(index == 0);
      return 0L;
   }

   @Override
   public int getEventTimeCount() {
      return 1;
   }

   public SingleSegmentTimeline(List<Cue> cues) {
      this.cues= Collections.unmodifiableList(cues);
   }
}
