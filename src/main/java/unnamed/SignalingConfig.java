/*
 * Carries four strings that Gson maps to and from the JSON keys named in the annotations. The
 * class has setters but no getters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class SignalingConfig {

    /**
     * Each key equals its field name, so the annotations keep the JSON keys fixed even if a field
     * is renamed.
     */
    @SerializedName("signalingServerAddress")
    private String signalingServerAddress;

    @SerializedName("mediaIntent")
    private String mediaIntent;

    @SerializedName("roomId")
    private String roomId;

    @SerializedName("vcToken")
    private String vcToken;

    public void setMediaIntent(String mediaIntent) {
        this.mediaIntent = mediaIntent;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSignalingServerAddress(String signalingServerAddress) {
        this.signalingServerAddress = signalingServerAddress;
    }

    public void setVcToken(String vcToken) {
        this.vcToken = vcToken;
    }
}
