/*
 * Gson-mapped holder whose single field is read from, and written to, the JSON key chatItem.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ChatItemContainer {


    @SerializedName("chatItem")

    private ChatMessageMedia chatMessageMediaDTO;

    public ChatMessageMedia getChatMessageMediaDTO() {
        return chatMessageMediaDTO;
    }

    public void setChatMessageMediaDTO(ChatMessageMedia chatMessageMediaDTO) {
        this.chatMessageMediaDTO = chatMessageMediaDTO;
    }


}
