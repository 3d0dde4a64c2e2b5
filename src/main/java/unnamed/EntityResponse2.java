/*
 * Gson response type that extends BaseResponse and maps the JSON "entity" field onto a
 * PagedPlacesResponse, with a getter and setter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class EntityResponse2 extends BaseResponse {

    @SerializedName(value = "entity")
    private PagedPlacesResponse innerResponse;

    public PagedPlacesResponse getInnerResponse() {
        return innerResponse;
    }

    public void setInnerResponse(PagedPlacesResponse innerResponse) {
        this.innerResponse = innerResponse;
    }

}
