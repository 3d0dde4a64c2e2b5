/*
 * Gson model whose single field is filled from the JSON key "entity" and read or replaced through
 * its getter and setter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class CouponsListResponse {

    @SerializedName("entity")
    private FriendsResponse mResponse;

    public FriendsResponse getResponse() {
        return mResponse;
    }

    public void setResponse(FriendsResponse mResponse) {
        this.mResponse = mResponse;
    }
}
