/*
 * Glide model loader that serves media-store image URIs as input streams, but only for
 * thumbnail-sized requests, using the media store thumbnail fetcher. The nested factory builds a
 * new loader from its stored context each time Glide asks.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class UriLoader2 implements ModelLoader<Uri, InputStream> {
	public final Context appContext;

	public UriLoader2(Context context) {
		// Keeps only the application context, so the loader does not hold an activity.
		appContext = context.getApplicationContext();
	}

	@Override
	public ModelLoader.LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
		if (MediaStoreUtil.isThumbnailSize(width, height)) {
			// Keyed by the URI itself, so cache entries are per URI.
			return new ModelLoader.LoadData<>(new ObjectKey(model), ThumbFetcher.buildImageFetcher(appContext, model));
		}
		// Null tells Glide this loader cannot serve sizes that are not thumbnails, so other
		// loaders are tried.
		return null;
	}

	@Override
	public boolean handles(Uri model) {
		// Only media-store image URIs are claimed; a claimed URI still gets no data when the size
		// is not a thumbnail size.
		return MediaStoreUtil.isMediaStoreImageUri(model);
	}

	public static class UriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
		public final Context appContext;

		public UriLoaderFactory(Context context) {
			// Stores the context as given; the loader's constructor reduces it to the application
			// context.
			appContext = context;
		}

		@Override
		public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
			// Builds a fresh loader on every call; the multi-factory argument is not used.
			return new UriLoader2(appContext);
		}

		@Override
		public void teardown() {
			// Do nothing.
		}
	}
}
