/*
 * Immutable pair of a place id and a category id with value equality, so two instances holding
 * equal strings are equal and hash the same.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceNetworkCrossRef {


    public final String placeId;
    public final String categoryId;

    public PlaceNetworkCrossRef(String placeId, String categoryId) {
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        this.placeId = placeId;
        this.categoryId = categoryId;
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final String getPlaceId() {
        return this.placeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaceNetworkCrossRef)) {
            return false;
        }
        PlaceNetworkCrossRef other = (PlaceNetworkCrossRef) o;
        if (!Intrinsics.areEqual(placeId, other.placeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(categoryId, other.categoryId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The constructor null-checks both ids, so hashing them cannot throw; the multiplier 31
        // makes the result depend on field order, so (a, b) and (b, a) usually hash differently.
        return placeId.hashCode() * 31 + categoryId.hashCode();
    }

    @Override
    public String toString() {
        // The label differs from the class name, so printed instances show up as
        // JoinPlaceWithCategory.
        return "JoinPlaceWithCategory(placeId=" + placeId + ", categoryId=" + categoryId + ")";
    }
}
