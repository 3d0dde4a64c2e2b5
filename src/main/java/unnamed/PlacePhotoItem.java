/*
 * List item state for a photo at a place, with an enabled flag and a timestamp that can change
 * after creation; the base state is given the fixed value 13.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class PlacePhotoItem extends BaseItemState {
    public final PhotoAtPlaceVM photo;
    public final boolean enabled;
    public long timestamp;

    /**
     * Default-argument constructor: when the mask includes 4 the passed timestamp is ignored and 0
     * is used, e.g. mask 4 with j 99 gives timestamp 0.
     */
    public PlacePhotoItem(PhotoAtPlaceVM photoAtPlaceVM, boolean z, long j, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(photoAtPlaceVM, z, (i & 4) != 0 ? 0L : j);
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final PhotoAtPlaceVM getPhoto() {
        return this.photo;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public PlacePhotoItem(PhotoAtPlaceVM photo, boolean enabled, long timestamp) {
        super(13);
        // Rejects a null photo; the message names the parameter photoAtPlace.
        Intrinsics.checkNotNullParameter(photo, "photoAtPlace");
        this.photo = photo;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}
