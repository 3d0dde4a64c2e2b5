/*
 * Gson model whose only field, mResponse, is read from and written to the JSON key entity.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class EntityResponse3 {

    @SerializedName("entity")
    private ResponseEntity mResponse;

    public ResponseEntity getResponse() {
        return mResponse;
    }

    public void setResponse(ResponseEntity response) {
        mResponse = response;
    }

}
