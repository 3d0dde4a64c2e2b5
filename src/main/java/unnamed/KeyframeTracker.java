/*
 * Collects running means of named float values while enabled, one MeanCalculator per name created
 * on first use, and pushes each value tracked under the name __container to every registered
 * listener.
 */
package unnamed;

import androidx.collection.ArraySet;
import com.airbnb.lottie.utils.MeanCalculator;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class KeyframeTracker {
    public boolean enabled;

    public interface TrackerListener {
        void onValueChanged(float value);
    }

    public final Set<TrackerListener> listeners =
            new ArraySet<>();
    public final Map<String, MeanCalculator> trackers =
            new HashMap<>();

    /**
     * Orders pairs by their float value from largest to smallest; for values 3 and 5 the pair
     * holding 5 comes first, and equal values compare as 0.
     */
    public final Comparator<Pair4<String, Float>> descendingByValue =
            new Comparator<Pair4<String, Float>>() {
        @Override
        public int compare(Pair4<String, Float> o1, Pair4<String, Float> o2) {
            float value2 = o1.second.floatValue();
            float otherValue2 = o2.second.floatValue();

            if (otherValue2 > value2)
                return 1;
            else if(value2 > otherValue2)
                return -1;
            return 0;
        }
    };

    public void track(String name, float value) {
        // While disabled nothing is recorded, not even an empty entry for a new name.
        if (!enabled) return;
        MeanCalculator tracker = trackers.get(name);
        if (tracker == null) {
            tracker = new MeanCalculator();
            trackers.put(name, tracker);
        }
        tracker.add(value);

        if (name.equals("__container")) {
            for (TrackerListener listener : listeners) {
                listener.onValueChanged(value);
            }
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
