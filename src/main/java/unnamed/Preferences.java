/*
 * An immutable value holding three user preferences that converts both ways with MyPreferencesDto.
 * toPreferences copies the fields into a new DTO, and the DTO constructor copies them back.
 * equals, hashCode and toString all cover the three fields, so two instances with the same values
 * are interchangeable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Preferences {
    public final String distanceUnits;
    public final boolean saveCopyMediaDevice;
    public final int batchLikeNotificationNumber;

    public Preferences(String distanceUnits, boolean saveCopyMediaDevice, int batchLikeNotificationNumber) {
        // A null distanceUnits is rejected with a NullPointerException; the other two fields are
        // primitives.
        Intrinsics.checkNotNullParameter(distanceUnits, "distanceUnits");
        this.distanceUnits = distanceUnits;
        this.saveCopyMediaDevice = saveCopyMediaDevice;
        this.batchLikeNotificationNumber = batchLikeNotificationNumber;
    }

    public final int getBatchLikeNotificationNumber() {
        return batchLikeNotificationNumber;
    }


    public final String getDistanceUnits() {
        return distanceUnits;
    }

    public final boolean isSaveCopyMediaDevice() {
        return saveCopyMediaDevice;
    }

    /**
     * Copies all three fields into a new MyPreferencesDto.
     */
    public MyPreferencesDto toPreferences() {
        MyPreferencesDto destination = new MyPreferencesDto();
        destination.setDistanceUnits(getDistanceUnits());
        destination.setSaveCopyMediaDevice(isSaveCopyMediaDevice());
        destination.setBatchLikeNotificationNumber(getBatchLikeNotificationNumber());
        return destination;
    }

    public Preferences(MyPreferencesDto preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        String distanceUnits = preferences.getDistanceUnits();
        // Fails if the DTO's distanceUnits is null, so every instance holds non-null units.
        Intrinsics.checkNotNullExpressionValue(distanceUnits, "preferences.distanceUnits");
        this.distanceUnits = distanceUnits;
        this.saveCopyMediaDevice = preferences.isSaveCopyMediaDevice();
        this.batchLikeNotificationNumber = preferences.getBatchLikeNotificationNumber();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Preferences))
            return false;
        Preferences that = (Preferences)other;
        if (!Intrinsics.areEqual(this.distanceUnits, that.distanceUnits))
            return false;
        if (this.saveCopyMediaDevice != that.saveCopyMediaDevice)
            return false;
        return this.batchLikeNotificationNumber == that.batchLikeNotificationNumber;
    }

    @Override
    public int hashCode() {
        // No null check is needed, because both constructors reject null units.
        int distanceUnitsHash = this.distanceUnits.hashCode();
        // true hashes as 1 and false as 0; units hash h, true and 5 give (h*31 + 1)*31 + 5.
        int saveCopy = this.saveCopyMediaDevice ? 1 : 0;
        int saveCopyHash;
        if (saveCopy != 0) {
            saveCopyHash = 1;
        } else {
            saveCopyHash = saveCopy;
        }

        return (distanceUnitsHash * 31 + saveCopyHash) * 31 + this.batchLikeNotificationNumber;
    }

    @Override
    public String toString() {
        // The label reads batchNotifications for the batchLikeNotificationNumber field.
        return "MyPreferences(distanceUnits=" + this.distanceUnits + ", saveCopyMediaDevice=" + this.saveCopyMediaDevice + ", batchNotifications=" + this.batchLikeNotificationNumber + ')';
    }
}
