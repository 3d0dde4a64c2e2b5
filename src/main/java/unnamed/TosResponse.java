/*
 * Gson model of one terms-of-service entry: language, url and version map from the JSON keys of
 * the same names, while the file is attached locally through setFile.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;

public class TosResponse {

    private File mFile;

    @SerializedName("language")
    @Expose
    private String mLanguage;

    @SerializedName("url")
    @Expose
    private String mUrl;

    @SerializedName("version")
    @Expose
    private String mVersion;


    public File getFile() {
        return mFile;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setFile(File file) {
        mFile = file;
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setVersion(String version) {
        mVersion = version;
    }
}
