/*
 * Mutable request body for Gson: chatId is written under its field name, while ids and the filter
 * parameters are written as "contentIds" and "filter". Fields not set stay null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatContentRequest {

    private String chatId;

    @SerializedName("contentIds")
    private List<String> ids;

    @SerializedName("filter")
    private SearchParams2 mFilterParams;

    public String getChatId() {
        return chatId;
    }

    public SearchParams2 getFilterParams() {
        return mFilterParams;
    }

    public List<String> getIds() {
        return ids;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setFilterParams(SearchParams2 filterParams) {
        mFilterParams = filterParams;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
