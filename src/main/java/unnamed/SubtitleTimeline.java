/*
 * Media3 subtitle whose cues stay active from time zero onwards; the cue list is kept as passed.
 */
package unnamed;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.text.Subtitle;
import java.util.Collections;
import java.util.List;

/**
 * A subtitle with a single event time at zero, holding the supplied list of cues.
 */
public final class SubtitleTimeline implements Subtitle {

  public final List<Cue> cues;

  public SubtitleTimeline(List<Cue> cues) {
    this.cues = cues;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    // Example: getCues(-5) is empty, while getCues(0) and getCues(1000) return the cues.
    return timeUs >= 0 ? cues : Collections.emptyList();
  }

  @Override
  public long getEventTime(int index) {
    Assertions.checkArgument(index == 0);
    return 0;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // Before zero the next event is index 0; from zero on there is no later event, so -1.
    return timeUs < 0 ? 0 : -1;
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }
}
