/*
 * Gson data holder listing content IDs and chats to resend.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadOperation {
    @SerializedName("chatsToResend")
    private List<ChatToResendDTO> chatToResendDTOs;
    /**
     * Has no SerializedName, so under Gson's default naming its JSON key is contentIds.
     */
    private List<String> contentIds;

    public List<String> getContentIds() {
        return this.contentIds;
    }

    public void setContentIds(List<String> list) {
        this.contentIds = list;
    }

    public List<ChatToResendDTO> getChatToResendDTOs() {
        return this.chatToResendDTOs;
    }

    public void setChatToResendDTOs(List<ChatToResendDTO> list) {
        this.chatToResendDTOs = list;
    }
}
