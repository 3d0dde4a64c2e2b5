/*
 * Process-wide store of filter preview thumbnails. Callers add source thumbnails,
 * processThumbnails scales each image to a thumbnailSize square, applies its filter, crops the
 * result and collects it in croppedThumbnails, and clearThumbnails empties both lists.
 * processThumbnails appends without clearing first, so a second call without clearThumbnails adds
 * the entries again.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

public final class PhotoFilterCache {
	public static final PhotoFilterCache INSTANCE = new PhotoFilterCache();
	public static final List<PhotoFilterThumbnail> thumbnails = new ArrayList(10);
	public static final List<PhotoFilterThumbnail> croppedThumbnails = new ArrayList(10);
	/**
	 * Read once when the class initializes, so the size stays fixed for the process.
	 */
	public static final int thumbnailSize = (int) ResourceUtils.getDimension(R.dimen.photo_filter_item_height);

	public final void addThumbnail(final PhotoFilterThumbnail photoFilterThumbnail) {
		Intrinsics.checkNotNullParameter(photoFilterThumbnail, "photoFilterThumbnail");
		thumbnails.add(photoFilterThumbnail);
	}

	public final void clearThumbnails() {
		thumbnails.clear();
		croppedThumbnails.clear();
	}

	public final List<PhotoFilterThumbnail> processThumbnails() {
		for (PhotoFilterThumbnail photoFilterThumbnail : thumbnails) {
			final Bitmap bitmap = photoFilterThumbnail.getImage();
			final ugd filter = photoFilterThumbnail.getFilter();

			try {
				final Bitmap scaledImage = Bitmap.createScaledBitmap(bitmap, thumbnailSize, thumbnailSize, false);
				Bitmap image = filter.b(scaledImage);
				final Bitmap croppedImage = AspectRatioUtils.crop(image);
				Intrinsics.checkNotNullExpressionValue(croppedImage, "croppedImage");
				croppedThumbnails.add(new PhotoFilterThumbnail(croppedImage, filter));
				Intrinsics.checkNotNullExpressionValue(image, "processedImage");
				// Intermediate bitmaps are recycled only when they differ from the source, since a
				// call may hand back its input, and recycling that would destroy the source image.
				if (image != bitmap) {
					recycleBitmap(image);
				}
				Intrinsics.checkNotNullExpressionValue(scaledImage, "image");
				if (scaledImage != bitmap) {
					recycleBitmap(scaledImage);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return croppedThumbnails;
	}

	public final void recycleBitmap(final Bitmap bitmap) {
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}

	}
}
