/*
 * Mutable data holder for a chat message that Gson maps to and from JSON. Each field has a plain
 * getter and setter with no checks, and the list is stored and returned as the same reference.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatMessage5 {

    private String chatId;
    /**
     * Gson reads and writes this field under the JSON key "city", not under its Java name.
     */
    @SerializedName("city")
    private City cityDTO;
    /**
     * Exposed as isBomb() and setBomb(), the usual naming for a boolean property.
     */
    private boolean isBomb;
    private String messageId;
    private List<String> notVisibleFor;

    public String getChatId() {
        return chatId;
    }

    public City getCityDTO() {
        return cityDTO;
    }

    public String getMessageId() {
        return messageId;
    }

    public List<String> getNotVisibleFor() {
        return notVisibleFor;
    }

    public boolean isBomb() {
        return isBomb;
    }

    public void setBomb(boolean bomb) {
        isBomb = bomb;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setCityDTO(City cityDTO) {
        this.cityDTO = cityDTO;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setNotVisibleFor(List<String> notVisibleFor) {
        this.notVisibleFor = notVisibleFor;
    }
}
