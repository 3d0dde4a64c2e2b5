/*
 * Counts consecutive taps. registerClick compares the first pointer change of each event with the
 * previous click. The count rises when the new click arrives within the configured time limit and
 * less than 100 units away; otherwise it restarts at 1.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TapCounter {

  public int tapCount;

  public final TimeMetrics viewConfiguration;

  public PointerInputChange lastClick;

  public TapCounter(TimeMetrics viewConfiguration) {
    Intrinsics.checkNotNullParameter(viewConfiguration, "viewConfiguration");
    this.viewConfiguration = viewConfiguration;
  }

  public final int getTapCount() {
    return this.tapCount;
  }

  public final boolean isNearby(PointerInputChange prevClick,
      PointerInputChange newClick) {
    Intrinsics.checkNotNullParameter(prevClick, "prevClick");
    Intrinsics.checkNotNullParameter(newClick, "newClick");

    // Strictly under 100: a click exactly 100 units from the previous one starts a new count.
    return OffsetKt.getDistance(OffsetKt.minus(newClick.getPosition(), prevClick.getPosition())) < 100.0;
  }

  public final boolean isWithinTimeout(PointerInputChange prevClick,
      PointerInputChange newClick) {
    Intrinsics.checkNotNullParameter(prevClick, "prevClick");
    Intrinsics.checkNotNullParameter(newClick, "newClick");

    // Strictly less, so a gap equal to the limit restarts the count at 1.
    return (newClick.getUptimeMillis() - prevClick.getUptimeMillis()) < this.viewConfiguration.getStartNanos();
  }

  public final void registerClick(PointerEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    PointerInputChange lastClick = this.lastClick;
    // Only the event's first change is taken as the click.
    PointerInputChange newClick = (PointerInputChange) event.getChanges().get(0);

    if (lastClick != null && isWithinTimeout(lastClick, newClick)) {
      if (isNearby(lastClick, newClick)) {
        this.tapCount++;
      } else {
        this.tapCount = 1;
      }
    } else {
      this.tapCount = 1;
    }

    // Stored in every case, so the next click is compared against this one even after a reset.
    this.lastClick = newClick;
  }
}
