package unnamed;

/**
 * Told by a photo grid cell (PhotoGridViewHolder) when its photo is tapped or long-pressed; the
 * photo's checked state is already changed.
 */
public interface PhotoListener {
    void onPhotoClicked(PhotoItemVM item);

    void onPhotoLongClicked(PhotoItemVM item);
}
