package unnamed;

/**
 * The area code picker's presenter: loads the countries to pick from and filters them by name.
 */
public interface AreaCodePresenter {

    void start();

    void filter(String query);

    void onDestroy();
}
