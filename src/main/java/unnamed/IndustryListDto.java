/*
 * Gson target for a response whose entity array holds OwnerInfo items.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndustryListDto {
    /**
     * Filled from the JSON key entity; stays null when that key is absent.
     */
    @SerializedName("entity")
    private List<OwnerInfo> mIndustryDTOS;

    public List<OwnerInfo> getIndustryDTOS() {
        return mIndustryDTOS;
    }

    public void setIndustryDTOS(List<OwnerInfo> industryDTOS) {
        this.mIndustryDTOS = industryDTOS;
    }
}
