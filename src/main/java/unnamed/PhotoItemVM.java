/*
 * Holds one photo as a view-model item that can travel in a Parcel, with Companion helpers that
 * map to and from ContentItem. fromPhotos copies every image field and builds an ImageRequest;
 * fromPhoto keeps only the ID and primary flag; toPhotos maps back, putting empty or zero defaults
 * in place of missing values. In each helper the local path travels in the title. Only isPrimary
 * and isChecked can change after construction, and equals, hashCode and toString all use all eight
 * fields.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class PhotoItemVM extends BaseItemVM implements Identifiable, Parcelable {
    /**
     * Shared instance through which callers reach the mapping helpers.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final Parcelable.Creator<PhotoItemVM> CREATOR;
    public final String id;
    public final String url;
    public final Integer width;
    public final Integer height;
    public final Float aspectRatio;
    public final ImageRequest imageRequest;
    public Boolean isPrimary;
    public Boolean isChecked;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<PhotoItemVM> fromPhotos(List<? extends ContentItem> photos) {
            Intrinsics.checkNotNullParameter(photos, "photos");
            // Sizes the list to the input's size when the input is a collection, otherwise to 10.
            int capacity = CollectionsKt.collectionSizeOrDefault(photos, 10);
            ArrayList destination = new ArrayList(capacity);
            for (ContentItem photo : photos) {
                String id = photo.getId();
                Intrinsics.checkNotNullExpressionValue(id, "it.id");
                String url = photo.getUrl();
                Integer width = photo.getWidth();
                Integer height = photo.getHeight();
                Float aspectRatio = photo.getAspectRatio();
                // These unbox the same values as the Integer and Float reads above, so a photo
                // with a null width, height or aspect ratio throws NullPointerException here; each
                // photo passed in must have all three set.
                int width1 = photo.getWidth();
                int height1 = photo.getHeight();
                String url2 = photo.getUrl();
                Intrinsics.checkNotNullExpressionValue(url2, "it.url");
                float aspectRatio1 = photo.getAspectRatio();
                String contentType = photo.getContentType();
                Intrinsics.checkNotNullExpressionValue(contentType, "it.contentType");
                // Mask 128 sets only bit 0x80, so isChecked defaults to false and every other
                // argument is used as given.
                BaseItemVM photoItem = new PhotoItemVM(id, url, width, height, aspectRatio, new ImageRequest(width1, height1, url2, aspectRatio1, contentType), photo.isPrimary(), (Boolean) null, 128, (DefaultConstructorMarker) null);
                // The local path is kept in the title, which toPhotos reads back into the local
                // path.
                photoItem.setTitle(photo.getLocalPath());
                destination.add(photoItem);
            }
            return (List) destination;
        }

        public final PhotoItemVM fromPhoto(ContentItem photo) {
            Intrinsics.checkNotNullParameter(photo, "photo");
            String id = photo.getId();
            Intrinsics.checkNotNullExpressionValue(id, "photo.id");
            // Mask 190 is 0x2+0x4+0x8+0x10+0x20+0x80, so url, width, height, aspect ratio and
            // image request become null and isChecked false; only the ID and primary flag come
            // from the photo.
            PhotoItemVM photoItem = new PhotoItemVM(id, (String) null, (Integer) null, (Integer) null, (Float) null, (ImageRequest) null, photo.isPrimary(), (Boolean) null, 190, (DefaultConstructorMarker) null);
            photoItem.setTitle(photo.getLocalPath());
            return photoItem;
        }

        public final List<ContentItem> toPhotos(List<PhotoItemVM> photosVM) {
            Intrinsics.checkNotNullParameter(photosVM, "photosVM");
            int capacity = CollectionsKt.collectionSizeOrDefault(photosVM, 10);
            ArrayList destination = new ArrayList(capacity);
            for (PhotoItemVM photoItemVM : photosVM) {
                ContentItem contentItem = new ContentItem();
                contentItem.setId(photoItemVM.getId());
                contentItem.setLocalPath(photoItemVM.getTitle());
                // Comparing with TRUE maps both null and false to false.
                contentItem.setPrimary(Intrinsics.areEqual(photoItemVM.isPrimary(), Boolean.TRUE));
                String url = photoItemVM.getUrl();
                if (url == null) {
                    url = "";
                }
                contentItem.setUrl(url);
                Integer width = photoItemVM.getWidth();
                // Missing numbers become 0 and a missing URL becomes an empty string, so the
                // ContentItem never receives null for these fields.
                contentItem.setWidth(width != null ? width.intValue() : 0);
                Integer height = photoItemVM.getHeight();
                contentItem.setHeight(height != null ? height.intValue() : 0);
                Float aspectRatio = photoItemVM.getAspectRatio();
                contentItem.setAspectRatio(aspectRatio != null ? aspectRatio.floatValue() : 0.0f);
                // The view model keeps no content type of its own, so every photo mapped back is
                // given "img".
                contentItem.setContentType("img");
                destination.add(contentItem);
            }
            return (List) destination;
        }
    }

    static {
        // Rebuilds items from the layout that writeToParcel produces.
        final class PhotoItemVMCreator implements Parcelable.Creator<PhotoItemVM> {
            @Override
            public final PhotoItemVM createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the reads run in written order; for
                // each nullable field an int flag comes first, 0 meaning null, and only a non-zero
                // flag is followed by the value, with booleans stored as ints where non-zero means
                // true.
                return new PhotoItemVM(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : parcel.readInt(), parcel.readInt() == 0 ? null : parcel.readInt(), parcel.readInt() == 0 ? null : parcel.readFloat(), parcel.readInt() == 0 ? null : ImageRequest.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : parcel.readInt() != 0, parcel.readInt() == 0 ? null : parcel.readInt() != 0);
            }

            @Override
            public final PhotoItemVM[] newArray(int size) {
                return new PhotoItemVM[size];
            }
        }
        CREATOR = new PhotoItemVMCreator();
    }

    // Bits of mask select which arguments take their default values.
    public PhotoItemVM(String id, String url, Integer width, Integer height, Float aspectRatio, ImageRequest imageRequest, Boolean isPrimary, Boolean isChecked, int mask, DefaultConstructorMarker marker) {
        // Bits 0x2 to 0x20 null out url, width, height, aspect ratio and image request; 0x40 and
        // 0x80 set isPrimary and isChecked to false. Bit 0x1 is never tested, so the id passed in
        // is always kept; for example mask 0xC0 keeps all values but both flags.
        this(id, (mask & 2) != 0 ? null : url, (mask & 4) != 0 ? null : width, (mask & 8) != 0 ? null : height,
                (mask & 0x10) != 0 ? null : aspectRatio, (mask & 0x20) == 0 ? imageRequest : null,
                (mask & 0x40) != 0 ? Boolean.FALSE : isPrimary, (mask & 0x80) != 0 ? Boolean.FALSE : isChecked);
    }

    /**
     * id must not be null; every other field may be null.
     */
    public PhotoItemVM(String id, String url, Integer width, Integer height, Float aspectRatio, ImageRequest imageRequest, Boolean isPrimary, Boolean isChecked) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.url = url;
        this.width = width;
        this.height = height;
        this.aspectRatio = aspectRatio;
        this.imageRequest = imageRequest;
        this.isPrimary = isPrimary;
        this.isChecked = isChecked;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final String getUrl() {
        return this.url;
    }

    public final Integer getWidth() {
        return this.width;
    }
    
    public final Integer getHeight() {
        return this.height;
    }

    public final Float getAspectRatio() {
        return this.aspectRatio;
    }

    public final Boolean isPrimary() {
        return this.isPrimary;
    }

    /**
     * Both flags take part in equals and hashCode, so changing one while the item sits in a
     * hash-based collection leaves it stored under the old hash.
     */
    public final void setPrimary(Boolean primary) {
        this.isPrimary = primary;
    }
    
    public final ImageRequest getImageRequest() {
        return this.imageRequest;
    }
    
    public final Boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(Boolean checked) {
        this.isChecked = checked;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoItemVM)) {
            return false;
        }
        PhotoItemVM ItemPhotoVM = (PhotoItemVM) obj;
        // getId returns the non-null id field, so calling equals on it cannot throw; the other
        // fields may be null and go through a null-aware comparison.
        return this.getId().equals(ItemPhotoVM.getId()) && Intrinsics.areEqual(this.url, ItemPhotoVM.url) && Intrinsics.areEqual(this.width, ItemPhotoVM.width) && Intrinsics.areEqual(this.height, ItemPhotoVM.height) && Intrinsics.areEqual(this.aspectRatio, ItemPhotoVM.aspectRatio) && Intrinsics.areEqual(this.imageRequest, ItemPhotoVM.imageRequest) && Intrinsics.areEqual(this.isPrimary, ItemPhotoVM.isPrimary) && Intrinsics.areEqual(this.isChecked, ItemPhotoVM.isChecked);
    }

    @Override
    public int hashCode() {
        // Combines fields with the factor 31 in the order equals compares them, with null fields
        // adding 0, so equal items always hash alike.
        int hashCode = getId().hashCode() * 31;
        String url = this.url;
        return ((((((hashCode + (url == null ? 0 : url.hashCode())) * 31 + (this.width == null ? 0 : this.width.hashCode())) * 31 + (this.height == null ? 0 : this.height.hashCode())) * 31 + (this.aspectRatio == null ? 0 : this.aspectRatio.hashCode())) * 31 + (this.imageRequest == null ? 0 : this.imageRequest.hashCode())) * 31 + (this.isPrimary == null ? 0 : this.isPrimary.hashCode())) * 31 + (this.isChecked == null ? 0 : this.isChecked.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ItemPhotoVM(id=" + this.getId() + ", url=" + this.url + ", width=" + this.width + ", height=" + this.height + ", aspectRatio=" + this.aspectRatio + ", imageRequest=" + this.imageRequest + ", isPrimary=" + this.isPrimary + ", isChecked=" + this.isChecked + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The order of fields and the 0 or 1 presence flags must match createFromParcel exactly; a
        // field added here must be read there in the same place. id and url need no flag because
        // writeString accepts null.
        out.writeString(this.id);
        out.writeString(this.url);
        if (this.width == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.width.intValue());
        }
        if (this.height == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.height.intValue());
        }
        if (this.aspectRatio == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeFloat(this.aspectRatio.floatValue());
        }
        if (this.imageRequest == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // ImageRequest writes its own fields inline, and createFromParcel reads them back
            // through ImageRequest.CREATOR at the same point.
            this.imageRequest.writeToParcel(out, flags);
        }
        if (this.isPrimary == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.isPrimary.booleanValue() ? 1 : 0);
        }
        if (this.isChecked == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.isChecked.booleanValue() ? 1 : 0);
        }
    }
}
