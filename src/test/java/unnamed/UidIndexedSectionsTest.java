/*
 * Checks UidIndexedSections' period-to-window mapping when a child timeline has more periods than
 * windows. Two children share one timeline whose single window spans two periods, and asking for
 * period 1 must give window 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ShuffleOrder;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Children with more periods than windows: each period maps back to its own window. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UidIndexedSectionsTest {

    /**
     * An anonymous DetailsHolder that returns the given uid and timeline; both children can share
     * one timeline because only their uids differ.
     */
    private static DetailsHolder holder(Object uid, Timeline details) {
        return new DetailsHolder() {
            @Override
            public Object getUid() {
                return uid;
            }

            @Override
            public Timeline getDetails() {
                return details;
            }
        };
    }

    @Test
    public void theSecondPeriodOfAOneWindowChildIsInItsFirstWindow() {
        Timeline.Window window = new Timeline.Window();
        // With firstPeriodIndex left at 0, setting lastPeriodIndex to 1 makes this window cover
        // periods 0 and 1.
        window.lastPeriodIndex = 1;
        // The int array is the shuffled window order, here just window 0.
        Timeline twoPeriods = new Timeline.RemotableTimeline(ImmutableList.of(window),
                ImmutableList.of(new Timeline.Period(), new Timeline.Period()), new int[] {0});
        UidIndexedSections sections = new UidIndexedSections(
                Arrays.asList(holder("a", twoPeriods), holder("b", twoPeriods)),
                new ShuffleOrder.DefaultShuffleOrder(2));

        // Period 1 is the first child's second period, so it belongs to that child's only window.
        // A mapping that counted one period per window would give window 1 here.
        assertEquals(0, sections.getPeriod(1, new Timeline.Period()).windowIndex);
    }
}
