/*
 * Immutable record of a place: its id, name, two ratings, type, public and bookmark flags,
 * distance, coordinates, language, city hash, contact details, country code, owner id, creation
 * value and deletion flag. The constructor rejects null for four required strings and stores
 * everything else as given. equals and hashCode cover all eighteen fields, comparing floating
 * values through Float.compare and Double.compare, and toString prints them all.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceEntity {
    /**
     * Required and never null; it starts both the equality chain and the hash.
     */
    public final String placeId;
    public final String name;
    public final float rating;
    public final String placeType;
    public final boolean isPublic;
    public final float averageRating;
    public final boolean bookmark;
    public final float distance;
    public final double latitude;
    public final double longitude;
    public final String defaultLanguage;
    /**
     * This and the next four strings are nullable; the constructor does not check them.
     */
    public final String cityHash;
    public final String phoneNumber;
    public final String webAddress;
    public final String countryShortCode;
    public final String ownerServerId;
    public final long creation;
    public final boolean deleted;

    /**
     * placeId, name, placeType and defaultLanguage must be non-null, while the five other strings
     * may be null; numbers and flags are stored exactly as passed.
     */
    public PlaceEntity(String placeId, String name, float rating, String placeType, boolean isPublic, 
                      float averageRating, boolean bookmark, float distance, double latitude, double longitude, 
                      String defaultLanguage, String cityHash, String phoneNumber, String webAddress, 
                      String countryShortCode, String ownerServerId, long creation, boolean deleted) {
        // Kotlin's check throws a NullPointerException naming the parameter, and all four checks
        // run before any field is assigned.
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(placeType, "placeType");
        Intrinsics.checkNotNullParameter(defaultLanguage, "defaultLanguage");
        this.placeId = placeId;
        this.name = name;
        this.rating = rating;
        this.placeType = placeType;
        this.isPublic = isPublic;
        this.averageRating = averageRating;
        this.bookmark = bookmark;
        this.distance = distance;
        this.latitude = latitude;
        this.longitude = longitude;
        this.defaultLanguage = defaultLanguage;
        this.cityHash = cityHash;
        this.phoneNumber = phoneNumber;
        this.webAddress = webAddress;
        this.countryShortCode = countryShortCode;
        this.ownerServerId = ownerServerId;
        this.creation = creation;
        this.deleted = deleted;
    }

    public final float getAverageRating() {
        return averageRating;
    }

    public final boolean isBookmark() {
        return bookmark;
    }

    public final String getCityHash() {
        return cityHash;
    }

    public final String getCountryShortCode() {
        return countryShortCode;
    }

    public final long getCreation() {
        return creation;
    }

    public final String getDefaultLanguage() {
        return defaultLanguage;
    }

    public final boolean isDeleted() {
        return deleted;
    }

    public final float getDistance() {
        return distance;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final String getName() {
        return name;
    }

    public final String getOwnerServerId() {
        return ownerServerId;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final String getPlaceId() {
        return placeId;
    }

    public final String getPlaceType() {
        return placeType;
    }

    public final float getRating() {
        return rating;
    }

    public final String getWebAddress() {
        return webAddress;
    }

    public final boolean isPublic() {
        return isPublic;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once, without walking the field chain.
        if (this == other) {
            return true;
        } else if (!(other instanceof PlaceEntity)) {
            return false;
        } else {
            PlaceEntity place = (PlaceEntity) other;
            // Intrinsics.areEqual is a null-safe equals, so two null optional strings count as
            // equal.
            if (!Intrinsics.areEqual(this.placeId, place.placeId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, place.name)) {
                return false;
            } else if (Float.compare(this.rating, place.rating) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.placeType, place.placeType)) {
                return false;
            } else if (this.isPublic != place.isPublic) {
                return false;
            } else if (Float.compare(this.averageRating, place.averageRating) != 0) {
                return false;
            } else if (this.bookmark != place.bookmark) {
                return false;
            } else if (Float.compare(this.distance, place.distance) != 0) {
                return false;
            } else if (Double.compare(this.latitude, place.latitude) != 0) {
                return false;
            } else if (Double.compare(this.longitude, place.longitude) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.defaultLanguage, place.defaultLanguage)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cityHash, place.cityHash)) {
                return false;
            } else if (!Intrinsics.areEqual(this.phoneNumber, place.phoneNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.webAddress, place.webAddress)) {
                return false;
            } else if (!Intrinsics.areEqual(this.countryShortCode, place.countryShortCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.ownerServerId, place.ownerServerId)) {
                return false;
            } else if (this.creation != place.creation) {
                return false;
            } else {
                return this.deleted == place.deleted;
            }
        }
    }

    @Override
    public int hashCode() {
        // The four required strings are hashed without null checks because the constructor has
        // already rejected null for them.
        int result = this.placeId.hashCode();
        // Each step multiplies by 31 and adds the next field; int overflow simply wraps.
        result = result * 31 + this.name.hashCode();
        // floatToIntBits maps every NaN to one value, so fields equal under Float.compare hash the
        // same.
        result = result * 31 + Float.floatToIntBits(this.rating);
        result = result * 31 + this.placeType.hashCode();
        result = result * 31 + (this.isPublic ? 1 : 0);
        result = result * 31 + Float.floatToIntBits(this.averageRating);
        result = result * 31 + (this.bookmark ? 1 : 0);
        result = result * 31 + Float.floatToIntBits(this.distance);
        // Double.hashCode folds the 64-bit pattern into an int by XOR of its high and low halves.
        result = result * 31 + Double.hashCode(this.latitude);
        result = result * 31 + Double.hashCode(this.longitude);
        result = result * 31 + this.defaultLanguage.hashCode();
        // A null optional string contributes 0.
        result = result * 31 + (this.cityHash == null ? 0 : this.cityHash.hashCode());
        result = result * 31 + (this.phoneNumber == null ? 0 : this.phoneNumber.hashCode());
        result = result * 31 + (this.webAddress == null ? 0 : this.webAddress.hashCode());
        result = result * 31 + (this.countryShortCode == null ? 0 : this.countryShortCode.hashCode());
        result = result * 31 + (this.ownerServerId == null ? 0 : this.ownerServerId.hashCode());
        // Long.hashCode also XORs the two halves, so a creation value of 5 contributes 5.
        result = result * 31 + Long.hashCode(this.creation);
        return result * 31 + (this.deleted ? 1 : 0);
    }

    @Override
    public String toString() {
        // Output starts with Place( and labels the bookmark field as bookMark.
        return "Place(placeId=" + this.placeId + ", name=" + this.name + ", rating=" + this.rating +
            ", placeType=" + this.placeType + ", isPublic=" + this.isPublic + ", averageRating=" + 
            this.averageRating + ", bookMark=" + this.bookmark + ", distance=" + this.distance + 
            ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", defaultLanguage=" + 
            this.defaultLanguage + ", cityHash=" + this.cityHash + ", phoneNumber=" + this.phoneNumber + 
            ", webAddress=" + this.webAddress + ", countryShortCode=" + this.countryShortCode + 
            ", ownerServerId=" + this.ownerServerId + ", creation=" + this.creation + ", deleted=" + 
            this.deleted + ")";
    }
}
