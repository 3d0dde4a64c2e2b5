package unnamed;

/**
 * The sales profile clients filter screen (SPClientsProfilesFilterActivity), as JobFilterPresenter
 * drives it: the name searched for, one selected transfer and profile status, and the result.
 */
public interface JobFilterView {
    String getFilterName();

    void showFilterName(String name);

    void resetTransferStatusSelection();

    void selectTransferStatus(String transferStatus);

    void resetProfileStatusSelection();

    void selectProfileStatus(String profileStatus);

    void onFilterApplied(SpFilter filter);

    void finish();
}
