/*
 * Holds two filter settings that Gson reads from or writes to JSON: a nullable Boolean under
 * keep_post_nhrs and a text string.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class FilterModel {

    /**
     * Boxed, so it is null when the JSON omits the key or sends null.
     */
    @SerializedName("keep_post_nhrs")
    private Boolean keep24Hrs;
    private String mTextPost;

    public Boolean getKeep24Hrs() {
        return keep24Hrs;
    }

    public String getTextPost() {
        return mTextPost;
    }

    public void setKeep24Hrs(Boolean keep24Hrs) {
        this.keep24Hrs = keep24Hrs;
    }

    public void setTextPost(String textPost) {
        this.mTextPost = textPost;
    }

}
