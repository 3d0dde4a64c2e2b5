package unnamed;

import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The day toggles of the opening-hours picker: one toggle per day, keyed by the day's name, and an
 * "all days" toggle that checks or clears every day. Each tap reports the selected days, in the
 * order the days were added.
 */
public final class DayToggleGroup {

    public interface Listener {
        void onDaysSelected(List<String> selectedDays);
    }

    private final Map<String, CompoundButton> dayToggles = new LinkedHashMap<>();
    private CompoundButton allDayToggle;
    private Listener listener;

    public void setAllDayToggle(CompoundButton toggle) {
        allDayToggle = toggle;
        toggle.setOnClickListener(v -> {
            for (CompoundButton day : dayToggles.values()) {
                day.setChecked(toggle.isChecked());
            }
            notifyListener();
        });
    }

    public void addDayToggle(String day, CompoundButton toggle) {
        dayToggles.put(day, toggle);
        toggle.setOnClickListener(v -> {
            // "All days" stays checked only while every day is.
            if (allDayToggle != null) {
                allDayToggle.setChecked(getSelectedDays().size() == dayToggles.size());
            }
            notifyListener();
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public List<String> getSelectedDays() {
        List<String> selected = new ArrayList<>();
        for (Map.Entry<String, CompoundButton> entry : dayToggles.entrySet()) {
            if (entry.getValue().isChecked()) {
                selected.add(entry.getKey());
            }
        }
        return selected;
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onDaysSelected(getSelectedDays());
        }
    }
}
