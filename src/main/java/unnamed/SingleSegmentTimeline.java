package unnamed;

import androidx.media3.common.util.Assertions;
import java.util.Collections;
import java.util.List;

public final class SingleSegmentTimeline implements SubtitleSeekMap {
   public final List<Item3> cues;

   @Override
   public int getCueIndex(long timeUs) {
      return (timeUs >= 0) ? -1 : 0;
   }

   @Override
   public List<Item3> getCues(long timeUs) {
      // Before time 0 there are no cues. From time 0 on, the same unmodifiable list is returned.
      return (timeUs >= 0) ? this.cues : Collections.emptyList();
   }


   @Override
   public long getEventTime(int index) {
      // There is exactly one event, and it happens at time 0.
      Assertions.checkArgument(index == 0);
      return 0L;
   }

   @Override
   public int getEventTimeCount() {
      return 1;
   }

   public SingleSegmentTimeline(List<Item3> cues) {
      this.cues= Collections.unmodifiableList(cues);
   }
}
