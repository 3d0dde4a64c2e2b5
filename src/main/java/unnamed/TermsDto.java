/*
 * A Gson data object for terms data, mapping the keys language, subType and tosVersion. @Expose
 * marks all three so they are kept by Gson instances that exclude unexposed fields. The getters
 * and setters read and write the fields with no checks, so any of them can be null.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TermsDto {
    @Expose
    @SerializedName("language")
    private String mLanguage;
    @Expose
    @SerializedName("subType")
    private BpSubType mSubtype;
    @Expose
    @SerializedName("tosVersion")
    private String mTosVersion;

    public String getLanguage() {
        return mLanguage;
    }

    public BpSubType getSubtype() {
        return mSubtype;
    }

    public String getTosVersion() {
        return mTosVersion;
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    public void setSubtype(BpSubType subtype) {
        mSubtype = subtype;
    }

    public void setTosVersion(String tosVersion) {
        mTosVersion = tosVersion;
    }
}
