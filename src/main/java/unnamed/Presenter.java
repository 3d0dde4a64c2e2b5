package unnamed;

/**
 * What the shareholder form (BPShareHolderFormActivity) asks of its presenter,
 * BusinessPersonPresenter: load the person into the form, save or delete it, take the picked
 * country.
 */
public interface Presenter extends PresenterLifecycle {
    void load();

    void save(BpPersonVM bpPersonVM);

    void delete();

    void onCountrySelected(int countryId);
}
