package unnamed;

/**
 * One page of a sales rep's client profiles, with the list screen's filter (name, transfer status,
 * profile status), as BpRepository2.fetchClientsProfiles sends it.
 */
public class SalesProfileParams extends QueryParams {
    private SpFilter spClientsProfileFilter;

    public SpFilter getSpClientsProfileFilter() {
        return spClientsProfileFilter;
    }

    public void setSpClientsProfileFilter(SpFilter spClientsProfileFilter) {
        this.spClientsProfileFilter = spClientsProfileFilter;
    }
}
