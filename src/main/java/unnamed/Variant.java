/*
 * View model holding fourteen values for a trending row: two image requests, name and source text,
 * Android visibility values, color and drawable resource ids, a place and a shimmer flag. The mask
 * constructor fills defaults for omitted values. The one-argument constructor uses it to build an
 * instance with null references and defaulted numbers, keeping only the given shimmer flag.
 * equals, hashCode and toString cover exactly those fourteen values; markerIndex, priority and
 * separatorVisibility are mutable extras left out of all three.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.android.R;

public final class Variant extends BaseModel {
    public final int categoryIcon;
    public final int categoryVisibility;
    public final int liveLabelVisibility;
    /**
     * Written only through setMarkerIndex and ignored by equality and hashing.
     */
    public int markerIndex;
    public final Place3 place;
    public final ImageRequest resizeRequest;
    public final String trendingName;
    public final String trendingSource;
    /**
     * Mutable yet part of equals and hashCode, so calling setNotificationVisibility changes how
     * this instance compares and hashes.
     */
    public int notificationVisibility;
    public final int userPictureVisibility;
    public final ImageRequest userResizeRequest;
    public final int trendingLabelColor;
    public final int trendingDrawable;
    public boolean isShimmerPlace;
    public final int trendingBackground;

    // Each set bit of mask replaces the matching argument with its default value.
    public Variant(ImageRequest resizeRequestDTO2, String trendingName2, String trendingSource2, int liveLabelVisibility2, int notificationVisibility2, int userPictureVisibility2, ImageRequest userResizeRequestDTO2, Place3 placeDTO2, int trendingLabelColor2, int trendingDrawable2, int categoryVisibility2, int categoryIcon2, int trendingBackground2, boolean isShimmerPlace2, int mask, DefaultConstructorMarker defaultConstructorMarker2) {
        // Bits 8, 0x10, 0x20 and 0x400 default the three visibilities and categoryVisibility to 8,
        // the value of View.GONE. Bits 0x100, 0x200 and 0x800 default color, drawable and icon to
        // 0, 0x1000 picks a drawable resource for the background, and 0x2000 clears the shimmer
        // flag. Bits 1, 2, 4, 0x40 and 0x80 are never tested, so those arguments always pass
        // through.
        this(resizeRequestDTO2, trendingName2, trendingSource2, (mask & 8) != 0 ? 8 : liveLabelVisibility2, (mask & 0x10) != 0 ? 8 : notificationVisibility2, (mask & 0x20) != 0 ? 8 : userPictureVisibility2, userResizeRequestDTO2, placeDTO2, (mask & 0x100) != 0 ? 0 : trendingLabelColor2, (mask & 0x200) != 0 ? 0 : trendingDrawable2, (mask & 0x400) != 0 ? 8 : categoryVisibility2, (mask & 0x800) != 0 ? 0 : categoryIcon2, (mask & 0x1000) != 0 ? R.drawable.share_orange_checkmark_invisible : trendingBackground2, (mask & 0x2000) != 0 ? false : isShimmerPlace2);
    }

    public final int getCategoryIcon() {
        return this.categoryIcon;
    }

    public final int getCategoryVisibility() {
        return this.categoryVisibility;
    }

    public final int getLiveLabelVisibility() {
        return this.liveLabelVisibility;
    }

    public final int getNotificationVisibility() {
        return this.notificationVisibility;
    }

    public final Place3 getPlace() {
        return this.place;
    }

    public final ImageRequest getResizeRequest() {
        return this.resizeRequest;
    }

    public final int getTrendingBackground() {
        return this.trendingBackground;
    }

    public final int getTrendingDrawable() {
        return this.trendingDrawable;
    }

    public final int getTrendingLabelColor() {
        return this.trendingLabelColor;
    }

    public final String getTrendingName() {
        return this.trendingName;
    }

    public final String getTrendingSource() {
        return this.trendingSource;
    }

    public final int getUserPictureVisibility() {
        return this.userPictureVisibility;
    }

    public final ImageRequest getUserResizeRequest() {
        return this.userResizeRequest;
    }

    public final boolean isShimmerPlace() {
        return this.isShimmerPlace;
    }

    public final void setNotificationVisibility(int visibility) {
        this.notificationVisibility = visibility;
    }

    public final void setMarkerIndex(int index) {
        this.markerIndex = index;
    }

    /** The trending entry's type icon (a drawable; NearbyPresenter.buildTrendingRows sets it). */
    public int priority;
    /** The separator before the entry; the header's first entry hides it. */
    public int separatorVisibility = android.view.View.VISIBLE;

    public final int getPriority() {
        return this.priority;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final int getSeparatorVisibility() {
        return this.separatorVisibility;
    }

    public final void setSeparatorVisibility(int visibility) {
        this.separatorVisibility = visibility;
    }

    /**
     * Stores every value as given, with no checks; any reference field may be null.
     */
    public Variant(ImageRequest resizeRequestDTO2, String trendingName2, String trendingSource2, int liveLabelVisibility2, int notificationVisibility2, int userPictureVisibility2, ImageRequest userResizeRequestDTO2, Place3 placeDTO2, int trendingLabelColor2, int trendingDrawable2, int categoryVisibility2, int categoryIcon2, int trendingBackground2, boolean isShimmerPlace2) {

        this.resizeRequest = resizeRequestDTO2;
        this.trendingName = trendingName2;
        this.trendingSource = trendingSource2;
        this.liveLabelVisibility = liveLabelVisibility2;
        this.notificationVisibility = notificationVisibility2;
        this.userPictureVisibility = userPictureVisibility2;
        this.userResizeRequest = userResizeRequestDTO2;
        this.place = placeDTO2;
        this.trendingLabelColor = trendingLabelColor2;
        this.trendingDrawable = trendingDrawable2;
        this.categoryVisibility = categoryVisibility2;
        this.categoryIcon = categoryIcon2;
        this.trendingBackground = trendingBackground2;
        this.isShimmerPlace = isShimmerPlace2;
    }

    public Variant(boolean isShimmerPlace) {
        // 7992 is 0x1F38, covering bits 8, 0x10, 0x20, 0x100, 0x200, 0x400, 0x800 and 0x1000. The
        // four visibilities therefore become 8, color, drawable and icon stay 0, and the
        // background gets the drawable default. 0x2000 is absent, so isShimmerPlace keeps the
        // given value.
        this(null, null, null, 0, 0, 0, null, null, 0, 0, 0, 0, 0, isShimmerPlace, 7992, null);
    }

    @Override
    public boolean equals(Object object) {
        // References are compared null-safely through Intrinsics.areEqual and primitives with ==,
        // returning at the first difference.
        if (this == object) {
            return true;
        }
        if (!(object instanceof Variant)) {
            return false;
        }
        Variant variant = (Variant)object;
        if (!Intrinsics.areEqual(this.resizeRequest, variant.resizeRequest)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trendingName, variant.trendingName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trendingSource, variant.trendingSource)) {
            return false;
        }
        if (this.liveLabelVisibility != variant.liveLabelVisibility) {
            return false;
        }
        if (this.notificationVisibility != variant.notificationVisibility) {
            return false;
        }
        if (this.userPictureVisibility != variant.userPictureVisibility) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userResizeRequest, variant.userResizeRequest)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.place, variant.place)) {
            return false;
        }
        if (this.trendingLabelColor != variant.trendingLabelColor) {
            return false;
        }
        if (this.trendingDrawable != variant.trendingDrawable) {
            return false;
        }
        if (this.categoryVisibility != variant.categoryVisibility) {
            return false;
        }
        if (this.categoryIcon != variant.categoryIcon) {
            return false;
        }
        if (this.trendingBackground != variant.trendingBackground) {
            return false;
        }
        return this.isShimmerPlace == variant.isShimmerPlace;
    }

    @Override
    public int hashCode() {
        // Folds the same fourteen values in equals' order with multiplier 31, counting nulls as 0
        // and the boolean as 1 or 0, so equal instances hash alike. For example, everything null
        // or 0 except isShimmerPlace true gives 1, since only the last term is non-zero.
        int placeHash = 0;
        int result = this.resizeRequest == null ? 0 : this.resizeRequest.hashCode();
        int temp = 31 * result + (this.trendingName == null ? 0 : this.trendingName.hashCode());
        result = 31 * temp + (this.trendingSource == null ? 0 : this.trendingSource.hashCode());
        // temp holds 31 from here on and serves as the multiplier for the rest of the fold.
        temp = 31;
        result = (((result * temp + this.liveLabelVisibility) * temp + this.notificationVisibility) * temp + this.userPictureVisibility) * temp + (this.userResizeRequest == null ? 0 : this.userResizeRequest.hashCode());
        int combined = 31 * result;
        if (this.place != null) {
            placeHash = this.place.hashCode();
        }
        combined = ((((temp * (combined + placeHash) + this.trendingLabelColor) * temp + this.trendingDrawable) * temp + this.categoryVisibility) * temp + this.categoryIcon) * temp + this.trendingBackground;
        boolean shimmer = this.isShimmerPlace;
        int shimmerHash = shimmer ? 1 : 0;
        if (shimmer) {
            shimmerHash = 1;
        }
        return combined * temp + shimmerHash;
    }

    @Override
    public String toString() {
        // The label reads TrendingVM and several keys carry DTO-suffixed names that differ from
        // the field names, which matters when matching log output to fields.
        return "TrendingVM(resizeRequestDTO=" + this.resizeRequest + ", trendingName=" + this.trendingName + ", trendingSource=" + this.trendingSource + ", liveLabelVisibility=" + this.liveLabelVisibility + ", notificationVisibility=" + this.notificationVisibility + ", userPictureVisibility=" + this.userPictureVisibility + ", userResizeRequestDTO=" + this.userResizeRequest + ", placeDTO=" + this.place + ", trendingLabelColor=" + this.trendingLabelColor + ", trendingDrawable=" + this.trendingDrawable + ", categoryVisibility=" + this.categoryVisibility + ", categoryIcon=" + this.categoryIcon + ", trendingBackground=" + this.trendingBackground + ", isShimmerPlace=" + this.isShimmerPlace + ')';
    }
}
