/*
 * Fills a timezone list from a fixed set of ids and narrows it by case-insensitive search for an
 * attached view. loadTimezones appends a Timezone for each id to both the full and filtered lists.
 * filter rebuilds the filtered list from the full one. Both push the filtered list to the view
 * when one is attached; after onDestroy the lists still change but nothing is shown.
 */
package unnamed;

import com.garvenex.v2.misc.Constants;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TimezonePresenter implements TimezoneContract.Presenter {
    public TimezoneView view;

    public List<Timezone> timezones;

    public List<Timezone> filteredTimezones;

    public TimezonePresenter(TimezoneView view, List<Timezone> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.view = view;
        this.timezones = list;
        this.filteredTimezones = new ArrayList<>();
    }

    @Override
    public void loadTimezones() {
        DateFormatter dateFormatter = new DateFormatter();
        for (String tz : Constants.timezoneStrings) {
            Timezone timezone = new Timezone();
            timezone.setTimezoneId(tz);
            timezone.setDisplayName(dateFormatter.format(tz));
            // This appends to the caller's list, so a second loadTimezones call leaves every id
            // listed twice.
            timezones.add(timezone);
            filteredTimezones.add(timezone);
        }
        if (view != null) {
            // The view receives the same list object that later filter calls clear and refill.
            view.showTimezones(filteredTimezones);
        }
    }

    @Override
    public void filter(String search) {
        Intrinsics.checkNotNullParameter(search, "search");
        filteredTimezones.clear();
        // An empty search restores the full list. Otherwise only the id is matched, ignoring case,
        // so "asia" matches "Asia/Tokyo".
        if (search.length() == 0) {
            filteredTimezones.addAll(timezones);
        } else {
            Collection<Timezone> matches = new ArrayList<>();
            for (Timezone timezone : timezones) {
                if (kotlin.text.StringsKt.contains(timezone.getTimezoneId(), search, true)) {
                    matches.add(timezone);
                }
            }
            filteredTimezones.addAll(matches);
        }
        if (view != null) {
            view.showTimezones(filteredTimezones);
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
