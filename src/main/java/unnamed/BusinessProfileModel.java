/*
 * Carries a business profile's id, its plan ids and a map of branch operations for Gson, along
 * with two local boolean flags. Getters and setters read and write the fields directly, with no
 * copying or validation. Only the id and the plan ids carry @Expose, which matters only when Gson
 * is built with excludeFieldsWithoutExposeAnnotation.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class BusinessProfileModel
{
    //
    // Fields
    //

    @Expose
    @SerializedName("businessProfileId")
    private String mBPId;

    private boolean mEditMode;

    private boolean mSalesProfile;

    @Expose
    @SerializedName("planIds")
    private List<String> mPlanIds;

    @SerializedName("branchOperationsByPlan")
    private Map<String, SelectOperationsDto> mBranchOperationsByPlan;

    //
    // Getters
    //

    public String getBPId() {
        return mBPId;
    }

    public Map<String, SelectOperationsDto> getBranchOperationsByPlan() {
        return mBranchOperationsByPlan;
    }

    public List<String> getPlanIds() {
        return mPlanIds;
    }

    public boolean isEditMode() {
        return mEditMode;
    }

    public boolean isSalesProfile() {
        return mSalesProfile;
    }

    //
    // Setters
    //

    public void setBPId(String bpId) {
        mBPId = bpId;
    }

    public void setBranchOperationsByPlan(Map<String, SelectOperationsDto> operationsModelMap) {
        mBranchOperationsByPlan = operationsModelMap;
    }

    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
    }

    public void setPlanIds(List<String> planIds) {
        mPlanIds = planIds;
    }

    public void setSalesProfile(boolean salesProfile) {
        mSalesProfile = salesProfile;
    }
}
