/*
 * A plain holder whose public fields are filled as-is; all three are boxed or object types and
 * stay null when unset.
 */
package unnamed;

import java.util.List;

/** One page of a sales profile's client profiles (SalesProfileService.getClientsProfiles). */
public class ClientsProfilesEntity {
    public List<ClientProfileDTO> clientsProfiles;
    public Integer nextPage;
    public Boolean noMoreData;

    public List<ClientProfileDTO> getClientsProfiles() {
        return clientsProfiles;
    }

    public Integer getNextPage() {
        return nextPage;
    }

    public Boolean getNoMoreData() {
        return noMoreData;
    }
}
