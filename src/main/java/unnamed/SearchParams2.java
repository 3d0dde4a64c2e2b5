/*
 * Search parameters for chat content. Gson serializes them under the SerializedName keys, and they
 * travel between Android components as a Parcelable. The Parcel constructor reads the fields in
 * the exact order writeToParcel writes them, after the base class's own fields, so the two must
 * change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchParams2 extends ContentSearchParams implements Parcelable {
    /**
     * On the JSON side this field is named startAtByChatId, not filters.
     */
    @SerializedName("startAtByChatId")
    private List<ChatThread> filters;

    @SerializedName("contentTypes")
    private List<String> contentTypes;

    @SerializedName("chatId")
    private String chatId;

    public SearchParams2() {
        super();
    }

    public SearchParams2(Parcel in) {
        super(in);
        // The read order must match writeToParcel: base fields, then filters, contentTypes and
        // chatId; any mismatch misreads every later field.
        filters = in.createTypedArrayList(ChatThread.CREATOR);
        contentTypes = in.createStringArrayList();
        chatId = in.readString();
    }

    public static final Creator<SearchParams2> CREATOR = new Creator<SearchParams2>() {
        @Override
        public SearchParams2 createFromParcel(Parcel in) {
            return new SearchParams2(in);
        }

        @Override
        public SearchParams2[] newArray(int size) {
            return new SearchParams2[size];
        }
    };

    public String getChatId() {
        return chatId;
    }

    public List<String> getContentTypes() {
        return contentTypes;
    }

    public List<ChatThread> getFilters() {
        return filters;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setContentTypes(List<String> contentTypes) {
        this.contentTypes = contentTypes;
    }

    public void setFilters(List<ChatThread> filters) {
        this.filters = filters;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a null marker and reads back as null through the matching
        // create calls.
        dest.writeTypedList(filters);
        dest.writeStringList(contentTypes);
        dest.writeString(chatId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
