/*
 * Gson-mapped message with a signal name, sender, recipient, content and a nested custom block.
 * The public signal field and getTo are the only read access. The other fields are filled through
 * the constructor and the CustomData setters, to be serialized under their annotated keys.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class SignalMessage {

    @SerializedName("signal")
    public String signal;

    @SerializedName("from")
    private String from;

    @SerializedName("to")
    private String to;

    @SerializedName("content")
    private String content;

    @SerializedName("custom")
    private CustomData custom;

    /**
     * No-argument constructor for instances that are filled field by field, as Gson can do when
     * deserializing.
     */
    public SignalMessage() {
    }

    public SignalMessage(String signal, String from, String to, String content, CustomData custom) {
        this.signal = signal;
        this.from = from;
        this.to = to;
        this.content = content;
        this.custom = custom;
    }

    public String getTo() {
        return to;
    }

    /**
     * Extra fields serialized under the "custom" key; each one is set separately through its
     * setter.
     */
    public static class CustomData {
        @SerializedName("vctoken")
        private String vcToken;
        @SerializedName("vcuser")
        private String vcUser;
        @SerializedName("userFrom")
        private String userFrom;
        @SerializedName("userTo")
        private String userTo;

        public void setUserFrom(String userFrom) {
            this.userFrom = userFrom;
        }

        public void setUserTo(String userTo) {
            this.userTo = userTo;
        }

        public void setVcToken(String vcToken) {
            this.vcToken = vcToken;
        }

        public void setVcUser(String vcUser) {
            this.vcUser = vcUser;
        }
    }
}
