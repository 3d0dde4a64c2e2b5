/*
 * Gson model: the JSON entity array is read into the WifiNetwork list exposed through the getter
 * and setter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NetworkResponse {

    @SerializedName("entity")
    private List<WifiNetwork> mNetworkDTOList;

    public List<WifiNetwork> getNetworkDTOList() {
        return mNetworkDTOList;
    }

    public void setNetworkDTOList(List<WifiNetwork> networkDTOList) {
        this.mNetworkDTOList = networkDTOList;
    }

}
