package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for a response whose JSON object carries the result under the key "entity", reached
 * through the getter and setter.
 */
public class EntityResponse4 {

    @Expose
    @SerializedName("entity")
    private RequestResultDto mInnerResponse;

    public RequestResultDto getInnerResponse() {
        return mInnerResponse;
    }

    public void setInnerResponse(RequestResultDto mInnerResponse) {
        this.mInnerResponse = mInnerResponse;
    }
}
