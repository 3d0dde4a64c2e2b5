package unnamed;

import java.util.List;

/** The time zone picker screen, as TimezonePresenter drives it. */
public interface TimezoneView {
    void showTimezones(List<Timezone> timezones);
}
