package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * One plan row of the plans screen: what the presenter fills in from a plan (BasePlanSelectionPresenter
 * .bindPlans) and BPProductViewHolder shows. Starred = the plan is chosen; enabled = it may be
 * toggled (an optional plan).
 */
public class ProductItem {
    private String tag;
    private SubscriptionPlan bpPlanDTO;
    private boolean starred;
    private boolean enabled;
    private String productName;
    private String productDescription;
    private String termsOfService;
    private String subtitle;
    private String planName;
    private String priceLabel;
    private int priceVisibility = View.GONE;
    private String badge;
    private String trialDescriptionLabel;
    private int trialDescriptionVisibility = View.GONE;
    private String statusLabel;
    private int statusLabelVisibility = View.GONE;
    private int branchesVisibility = View.GONE;
    private String locationsLabel;
    private int selectorVisibility = View.VISIBLE;
    private int lockedVisibility = View.GONE;
    private int unavailableVisibility = View.GONE;
    private int overlayVisibility = View.GONE;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public SubscriptionPlan getBpPlanDTO() {
        return bpPlanDTO;
    }

    public void setBpPlanDTO(SubscriptionPlan bpPlanDTO) {
        this.bpPlanDTO = bpPlanDTO;
    }

    public boolean isStarred() {
        return starred;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    /**
     * A locked plan (the screen opened for another plan) cannot be toggled either: the row dims
     * its check and tells the plan is not selectable.
     */
    public boolean isEnabled() {
        return enabled && lockedVisibility != View.VISIBLE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getTermsOfService() {
        return termsOfService;
    }

    public void setTermsOfService(String termsOfService) {
        this.termsOfService = termsOfService;
    }

    /** The heading over the plan's value (the row's "earn" title). */
    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /** The plan's value as the row shows it (the row's "earn" line). */
    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    /** The struck-through price of an absolute plan (the row's "double earn" line). */
    public String getPriceLabel() {
        return priceLabel;
    }

    public void setPriceLabel(String priceLabel) {
        this.priceLabel = priceLabel;
    }

    public int getPriceVisibility() {
        return priceVisibility;
    }

    public void setPriceVisibility(int priceVisibility) {
        this.priceVisibility = priceVisibility;
    }

    /** The heading over the trial duration. */
    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getTrialDescriptionLabel() {
        return trialDescriptionLabel;
    }

    public void setTrialDescriptionLabel(String trialDescriptionLabel) {
        this.trialDescriptionLabel = trialDescriptionLabel;
    }

    public int getTrialDescriptionVisibility() {
        return trialDescriptionVisibility;
    }

    public void setTrialDescriptionVisibility(int trialDescriptionVisibility) {
        this.trialDescriptionVisibility = trialDescriptionVisibility;
    }

    /** The row's "frequency" line. */
    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public int getStatusLabelVisibility() {
        return statusLabelVisibility;
    }

    public void setStatusLabelVisibility(int statusLabelVisibility) {
        this.statusLabelVisibility = statusLabelVisibility;
    }

    /** The "available at" line with its locations link; gone for plans not tied to locations. */
    public int getBranchesVisibility() {
        return branchesVisibility;
    }

    public void setBranchesVisibility(int branchesVisibility) {
        this.branchesVisibility = branchesVisibility;
    }

    public String getLocationsLabel() {
        return locationsLabel;
    }

    public void setLocationsLabel(String locationsLabel) {
        this.locationsLabel = locationsLabel;
    }

    public void setSelectorVisibility(int selectorVisibility) {
        this.selectorVisibility = selectorVisibility;
    }

    public void setLockedVisibility(int lockedVisibility) {
        this.lockedVisibility = lockedVisibility;
    }

    public void setUnavailableVisibility(int unavailableVisibility) {
        this.unavailableVisibility = unavailableVisibility;
    }

    public void setOverlayVisibility(int overlayVisibility) {
        this.overlayVisibility = overlayVisibility;
    }

    /** The row is always shown at full width, with its own height and no extra margin. */
    public int getVisibility() {
        return View.VISIBLE;
    }

    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public int getMargin() {
        return 0;
    }
}
