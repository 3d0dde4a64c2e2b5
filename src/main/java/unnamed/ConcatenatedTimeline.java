package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.source.ShuffleOrder;
import androidx.media3.common.Timeline;
import android.util.Pair;

import androidx.media3.common.C;
import androidx.media3.common.Player;

/**
 * A timeline that is the concatenation of one or more child timelines.
 */
public abstract class ConcatenatedTimeline extends Timeline {

  /**
   * When true, the children act as one unit: shuffle is ignored and single-item repeat is widened
   * to repeating the whole timeline.
   */
  public final boolean isAtomic;
  public final ShuffleOrder shuffleOrder;
  public final int childCount;

  public ConcatenatedTimeline(boolean isAtomic, ShuffleOrder shuffleOrder) {
    this.isAtomic = isAtomic;
    this.shuffleOrder = shuffleOrder;
    // The child count comes from the shuffle order, so the order must cover exactly the children
    // this timeline exposes.
    this.childCount = shuffleOrder.getLength();
  }

  @Override
  public int getFirstWindowIndex(boolean shuffleModeEnabled) {
    // With no children there is no window at all, and getChildTimeline must not be called.
    if (childCount == 0) {
      return C.INDEX_UNSET;
    }
    int firstWindowIndex = 0;
    // Atomic timelines always walk their children in natural order.
    if (isAtomic) {
      shuffleModeEnabled = false;
    }
    if (shuffleModeEnabled) {
      firstWindowIndex = shuffleOrder.getFirstIndex();
    }
    // Find next non-empty child.
    while (getChildTimeline(firstWindowIndex).isEmpty()) {
      // Returns INDEX_UNSET when every remaining child is empty.
      firstWindowIndex = getNextChildIndex(firstWindowIndex, shuffleModeEnabled);
      if (firstWindowIndex == C.INDEX_UNSET) {
        return C.INDEX_UNSET;
      }
    }
    // The child-local index is shifted by the child's offset; e.g. if earlier children hold 5
    // windows and this child's first is 0, the result is 5.
    return getFirstWindowIndexOfChild(firstWindowIndex)
        + getChildTimeline(firstWindowIndex).getFirstWindowIndex(shuffleModeEnabled);
  }

  @Override
  public int getLastWindowIndex(boolean shuffleModeEnabled) {
    if (childCount == 0) {
      return C.INDEX_UNSET;
    }
    // Without shuffle the search starts at the last child and walks backwards past empty ones.
    int lastWindowIndex = childCount - 1;
    if (isAtomic) {
      shuffleModeEnabled = false;
    }
    if (shuffleModeEnabled) {
      lastWindowIndex = shuffleOrder.getLastIndex();
    }
    // Find previous non-empty child.
    while (getChildTimeline(lastWindowIndex).isEmpty()) {
      lastWindowIndex = getPreviousChildIndex(lastWindowIndex, shuffleModeEnabled);
      if (lastWindowIndex == C.INDEX_UNSET) {
        return C.INDEX_UNSET;
      }
    }
    return getFirstWindowIndexOfChild(lastWindowIndex)
        + getChildTimeline(lastWindowIndex).getLastWindowIndex(shuffleModeEnabled);
  }

  @Override
  public int getNextWindowIndex(
      int windowIndex,
      int repeatMode,
      boolean shuffleModeEnabled) {
    // Inside an atomic timeline, REPEAT_MODE_ONE means repeating the whole concatenation, so it
    // becomes REPEAT_MODE_ALL.
    if (isAtomic) {
      repeatMode = repeatMode == Player.REPEAT_MODE_ONE
          ? Player.REPEAT_MODE_ALL : repeatMode;
      shuffleModeEnabled = false;
    }
    // E.g. children with 2 and 3 windows: window 3 maps to child 1, whose first window is 2, so
    // the child is asked about its window 1.
    int currentChildIndex = getChildIndexByWindowIndex(windowIndex);
    int firstWindowIndexInChild = getFirstWindowIndexOfChild(currentChildIndex);
    // REPEAT_MODE_ALL is passed to the child as OFF so the child reports its end instead of
    // wrapping; wrapping is decided here across all children.
    int nextWindowIndexInChild = getChildTimeline(currentChildIndex).getNextWindowIndex(
        windowIndex - firstWindowIndexInChild,
        repeatMode == Player.REPEAT_MODE_ALL ? Player.REPEAT_MODE_OFF : repeatMode,
        shuffleModeEnabled);
    if (nextWindowIndexInChild != C.INDEX_UNSET) {
      return firstWindowIndexInChild + nextWindowIndexInChild;
    }
    int nextChildIndex = getNextChildIndex(currentChildIndex, shuffleModeEnabled);
    // Skip empty child timelines.
    while (nextChildIndex != C.INDEX_UNSET && getChildTimeline(nextChildIndex).isEmpty()) {
      nextChildIndex = getNextChildIndex(nextChildIndex, shuffleModeEnabled);
    }
    if (nextChildIndex != C.INDEX_UNSET) {
      return getFirstWindowIndexOfChild(nextChildIndex)
          + getChildTimeline(nextChildIndex).getFirstWindowIndex(shuffleModeEnabled);
    } else if (repeatMode == Player.REPEAT_MODE_ALL) {
      // Wraps around to the very first window of the concatenation, honouring shuffle.
      return getFirstWindowIndex(shuffleModeEnabled);
    }
    return C.INDEX_UNSET;
  }

  @Override
  public int getPreviousWindowIndex(
      int windowIndex,
      int repeatMode,
      boolean shuffleModeEnabled) {
    if (isAtomic) {
      repeatMode = repeatMode == Player.REPEAT_MODE_ONE
          ? Player.REPEAT_MODE_ALL : repeatMode;
      shuffleModeEnabled = false;
    }
    int currentChildIndex = getChildIndexByWindowIndex(windowIndex);
    int firstWindowIndexInChild = getFirstWindowIndexOfChild(currentChildIndex);
    int previousWindowIndexInChild = getChildTimeline(currentChildIndex).getPreviousWindowIndex(
        windowIndex - firstWindowIndexInChild,
        repeatMode == Player.REPEAT_MODE_ALL ? Player.REPEAT_MODE_OFF : repeatMode,
        shuffleModeEnabled);
    if (previousWindowIndexInChild != C.INDEX_UNSET) {
      return firstWindowIndexInChild + previousWindowIndexInChild;
    }
    // Mirrors the forward case: when the child has no earlier window, move to the last window of
    // the nearest non-empty previous child.
    int previousChildIndex = getPreviousChildIndex(currentChildIndex, shuffleModeEnabled);
    // Skip empty child timelines.
    while (previousChildIndex != C.INDEX_UNSET && getChildTimeline(previousChildIndex).isEmpty()) {
      previousChildIndex = getPreviousChildIndex(previousChildIndex, shuffleModeEnabled);
    }
    if (previousChildIndex != C.INDEX_UNSET) {
      return getFirstWindowIndexOfChild(previousChildIndex)
          + getChildTimeline(previousChildIndex).getLastWindowIndex(shuffleModeEnabled);
    } else if (repeatMode == Player.REPEAT_MODE_ALL) {
      // Wraps to the final window of the whole timeline.
      return getLastWindowIndex(shuffleModeEnabled);
    }
    return C.INDEX_UNSET;
  }

  @Override
  public final Timeline.Window getWindow(int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
    int childIndex = getChildIndexByWindowIndex(windowIndex);
    int firstWindowIndexInChild = getFirstWindowIndexOfChild(childIndex);
    int firstPeriodIndexInChild = getFirstPeriodIndexOfChild(childIndex);
    getChildTimeline(childIndex).getWindow(
        windowIndex - firstWindowIndexInChild, window, defaultPositionProjectionUs);
    Object childUid = getChildUid(childIndex);

    // A child window carrying SINGLE_WINDOW_UID takes the child uid as is; any other uid is paired
    // with the child uid, so equal uids in different children stay distinct.
    Object windowUid = Timeline.Window.SINGLE_WINDOW_UID.equals(window.uid) ? childUid
        : createPair(childUid, window.uid);

    window.uid = windowUid;

    // Timeline.Period indices from the child are local; shifting both keeps them inside this window's
    // global range.
    window.firstPeriodIndex += firstPeriodIndexInChild;
    window.lastPeriodIndex += firstPeriodIndexInChild;
    return window;
  }

  @Override
  public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
    int childIndex = getChildIndexByPeriodIndex(periodIndex);
    int firstWindowIndexInChild = getFirstWindowIndexOfChild(childIndex);
    int firstPeriodIndexInChild = getFirstPeriodIndexOfChild(childIndex);
    getChildTimeline(childIndex).getPeriod(periodIndex - firstPeriodIndexInChild, period, setIds);
    // The child filled in a child-local window index; shift it to the global index.
    period.windowIndex += firstWindowIndexInChild;
    if (setIds) {
      // Timeline.Period uids are (childUid, childPeriodUid) pairs; getPeriodByUid and getIndexOfPeriod
      // expect this form.
      period.uid =
          createPair(
              getChildUid(childIndex), Assertions.checkNotNull(period.uid));
    }
    return period;
  }

  @Override
  public final Timeline.Period getPeriodByUid(Object periodUid, Timeline.Period period) {
    // periodUid must be a Pair built by createPair; anything else fails the cast.
    Object childUid = getFirstFromPair(periodUid);
    Object childPeriodUid = getSecondFromPair(periodUid);
    int childIndex = getChildIndexByUid(childUid);
    int firstWindowIndexInChild = getFirstWindowIndexOfChild(childIndex);
    getChildTimeline(childIndex).getPeriodByUid(childPeriodUid, period);
    period.windowIndex += firstWindowIndexInChild;
    // The child overwrote uid with its own period uid; restore the composite one the caller passed
    // in.
    period.uid = periodUid;
    return period;
  }

  @Override
  public final Object getUidOfPeriod(int periodIndex) {
    int childIndex = getChildIndexByPeriodIndex(periodIndex);
    int firstPeriodIndexInChild = getFirstPeriodIndexOfChild(childIndex);
    Object childPeriodUid = getChildTimeline(childIndex).getUidOfPeriod(periodIndex - firstPeriodIndexInChild);
    return createPair(getChildUid(childIndex), childPeriodUid);
  }

  @Override
  public final int getIndexOfPeriod(Object uid) {
    // Uids not created by this timeline are reported as absent rather than failing the cast.
    if (!(uid instanceof Pair)) {
      return C.INDEX_UNSET;
    }
    Object childUid = getFirstFromPair(uid);
    Object periodUid = getSecondFromPair(uid);
    int childIndex = getChildIndexByUid(childUid);
    if (childIndex == C.INDEX_UNSET) {
      return C.INDEX_UNSET;
    }
    int periodIndexInChild = getChildTimeline(childIndex).getIndexOfPeriod(periodUid);
    return periodIndexInChild == C.INDEX_UNSET
        ? C.INDEX_UNSET
        : getFirstPeriodIndexOfChild(childIndex) + periodIndexInChild;
  }

  /**
   * Returns the index of the child corresponding to the index of a window in the concatenated
   * timeline.
   */
  public abstract int getChildIndexByWindowIndex(int windowIndex);

  /**
   * Returns the index of the child corresponding to the index of a period in the concatenated
   * timeline.
   */
  public abstract int getChildIndexByPeriodIndex(int periodIndex);

  /**
   * Returns the uid of the child corresponding to the given index.
   */
  public abstract Object getChildUid(int childIndex);

  /**
   * Returns the index of the child corresponding to the given uid.
   */
  public abstract int getChildIndexByUid(Object childUid);

  /**
   * Returns the timeline corresponding to the given index.
   */
  public abstract Timeline getChildTimeline(int childIndex);

  /**
   * Returns the first window of the child with the given index.
   *
   * @param childIndex A child index.
   */
  public abstract int getFirstWindowIndexOfChild(int childIndex);

  /**
   * Returns the first period of the child with the given index.
   *
   * @param childIndex A child index.
   */
  public abstract int getFirstPeriodIndexOfChild(int childIndex);

  /**
   * Returns the index of the child after the given one, following the shuffle order when
   * shuffling is enabled.
   *
   * @param child The index of the reference child.
   * @param shuffleModeEnabled Whether shuffling is enabled.
   * @return The next child index, or {@link C#INDEX_UNSET} if no next child exists.
   */
  public final int getNextChildIndex(int child, boolean shuffleModeEnabled) {
    // Without shuffle the last child has no successor; e.g. with 3 children, child 2 yields
    // INDEX_UNSET.
    return shuffleModeEnabled
        ? shuffleOrder.getNextIndex(child) : child < childCount - 1 ? child + 1 : C.INDEX_UNSET;
  }

  /**
   * Returns the index of the child before the given one, following the shuffle order when
   * shuffling is enabled.
   *
   * @param child The index of the reference child.
   * @param shuffleModeEnabled Whether shuffling is enabled.
   * @return The previous child index, or {@link C#INDEX_UNSET} if no previous child exists.
   */
  public final int getPreviousChildIndex(int child, boolean shuffleModeEnabled) {
    // Without shuffle, child 0 has no predecessor and yields INDEX_UNSET.
    return shuffleModeEnabled
        ? shuffleOrder.getPreviousIndex(child) : child > 0 ? child - 1 : C.INDEX_UNSET;
  }

  /**
   * Throws ClassCastException when given anything other than a Pair.
   */
  public static Object getFirstFromPair(Object pairObject) {
    return ((Pair<?, ?>) pairObject).first;
  }

  public static Object getSecondFromPair(Object pairObject) {
    return ((Pair<?, ?>) pairObject).second;
  }

  public static Object createPair(Object first, Object second) {
    return Pair.create(first, second);
  }

}
