/*
 * Value object pairing a place id with a network id. Equality and hashing cover both fields, so it
 * works as a map key or set element.
 */
package unnamed;

import java.util.Objects;

public final class PlaceCategoryCrossRef {

    public PlaceCategoryCrossRef(String placeId, long networkId) {
        this.placeId = placeId;
        this.networkId = networkId;
    }

    public final long networkId;

    public final String placeId;

    public long getNetworkId() {
        return networkId;
    }

    public String getPlaceId() {
        return placeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaceCategoryCrossRef)) {
            return false;
        }
        PlaceCategoryCrossRef other = (PlaceCategoryCrossRef) o;
        // Objects.equals lets two null place ids match.
        if (!Objects.equals(placeId, other.placeId)) {
            return false;
        }
        return networkId == other.networkId;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this calls placeId.hashCode directly, so placeId must be non-null when
        // hashing.
        return placeId.hashCode() * 31 + Long.hashCode(networkId);
    }

    @Override
    public String toString() {
        // The text is labelled JoinPlaceWithNetwork, so logs show that label.
        return "JoinPlaceWithNetwork(placeId=" + placeId + ", networkId=" + networkId + ")";
    }
}
