/*
 * Row model pairing a string id with a display name; equality, hashing and toString all use both.
 * The companion turns a list of raw feature names into these models, numbering them by position
 * and passing each name through toDisplayName, which swaps known business feature chip types for
 * localized labels.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

public final class MissingFeatureVM implements Identifiable {

    public static final Companion companion = new Companion(null);

    public final String featureId;

    public final String featureName;

    public MissingFeatureVM(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.featureId = id;
        this.featureName = name;
    }

    @Override
    public String getId() {
        return this.featureId;
    }

    public final String getName() {
        return this.featureName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MissingFeatureVM)) {
            return false;
        }
        MissingFeatureVM missingFeatureVM = (MissingFeatureVM) other;
        // Both id and name must match, so two rows with the same id but different names are
        // unequal.
        return Intrinsics.areEqual(getId(), missingFeatureVM.getId()) && Intrinsics.areEqual(this.featureName, missingFeatureVM.featureName);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields as equals, so equal rows hash alike.
        return (getId().hashCode() * 31) + this.featureName.hashCode();
    }

    @Override
    public String toString() {
        return "MissingFeatureVM(id=" + getId() + ", name=" + this.featureName + ')';
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Ids are the input positions as strings, unique within one call but reused across calls:
         * ["a", "b"] gives ids "0" and "1" with names from toDisplayName. Duplicate names still
         * get distinct ids, and an empty list gives an empty result.
         */
        public final List<MissingFeatureVM> fromFeatureNames(List<String> missingFeatures) {
            Intrinsics.checkNotNullParameter(missingFeatures, "missingFeatures");
            List<String> list = missingFeatures;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            int i = 0;
            for (Object obj : list) {
                int i2 = i + 1;
                // Guards the running index: once it wraps past Integer.MAX_VALUE to a negative,
                // throwIndexOverflow throws instead of emitting negative ids.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                arrayList.add(new MissingFeatureVM(String.valueOf(i), MissingFeatureVM.companion.toDisplayName((String) obj)));
                i = i2;
            }
            return arrayList;
        }

        /**
         * Checks the chip types in a fixed order and the first match picks the localized label,
         * read from resources on each call; a name matching none is returned unchanged.
         */
        public final String toDisplayName(String str) {
            Intrinsics.checkNotNullParameter(str, "name");
            if (Intrinsics.areEqual(str, BusinessFeature.COUPONS.getBusinessProfileChipType())) {
                str = ResourceUtils.getString(R.string.lbl_promotions);
            } else if (Intrinsics.areEqual(str, BusinessFeature.JOBS.getBusinessProfileChipType())) {
                str = ResourceUtils.getString(R.string.jobs);
            } else if (Intrinsics.areEqual(str, BusinessFeature.QUEUES.getBusinessProfileChipType())) {
                str = ResourceUtils.getString(R.string.lines);
            } else if (Intrinsics.areEqual(str, BusinessFeature.ITEMS.getBusinessProfileChipType())) {
                str = ResourceUtils.getString(R.string.lbl_items);
            } else if (Intrinsics.areEqual(str, BusinessFeature.VIP_QUEUE.getBusinessProfileChipType())) {
                str = ResourceUtils.getString(R.string.lbl_vip_queues);
            } else if (Intrinsics.areEqual(str, BusinessFeature.PAYOUTS.getBusinessProfileChipType())) {
                str = ResourceUtils.getString(R.string.btn_sp_payout);
            } else if (Intrinsics.areEqual(str, BusinessFeature.CREDIT_CARD.getBusinessProfileChipType())) {
                str = ResourceUtils.getString(R.string.lbl_credit_card);
            }
            return str;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
