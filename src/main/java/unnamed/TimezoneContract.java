package unnamed;

/** The time zone picker's presenter side (TimeZonePickerActivity, TimezonePresenter). */
public interface TimezoneContract {

    interface Presenter {
        void loadTimezones();

        void filter(String search);

        void onDestroy();
    }
}
