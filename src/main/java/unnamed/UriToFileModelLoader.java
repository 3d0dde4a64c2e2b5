/*
 * Lets Glide resolve a MediaStore content Uri to a File on disk. The Factory gives Glide a loader
 * bound to a context. The loader accepts only MediaStore Uris and pairs each with an ObjectKey on
 * the Uri and a LocalUriFetcher. The fetcher reads the DATA column of the first row from the
 * content resolver and reports a File for a non-empty path, or a FileNotFoundException otherwise.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public final class UriToFileModelLoader implements ModelLoader<Uri, File> {

    public final Context context;

    public UriToFileModelLoader(Context context) {
        this.context = context;
    }

    @Override
    public ModelLoader.LoadData<File> buildLoadData(
            Uri uri, int width, int height, Options options) {
        // Width, height and options affect neither the key nor the fetch, so one Uri yields the
        // same cache key at any requested size.
        return new ModelLoader.LoadData<>(new ObjectKey(uri), new LocalUriFetcher(context, uri));
    }

    @Override
    public boolean handles(Uri uri) {
        // Returning false for other Uris makes Glide skip this loader for them.
        return MediaStoreUtil.isMediaStoreUri(uri);
    }

    public static final class Factory implements ModelLoaderFactory<Uri, File> {

        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, File> build(MultiModelLoaderFactory multiFactory) {
            return new UriToFileModelLoader(context);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public static class LocalUriFetcher implements DataFetcher<File> {

        /**
         * Only the DATA column is requested, since it holds the file path.
         */
        public static final String[] PROJECTION = {MediaStore.MediaColumns.DATA};
        public final Context context;
        public final Uri uri;

        public LocalUriFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        public void loadData(
                Priority priority, DataCallback<? super File> callback) {
            File result = null;
            // The query runs on the calling thread. A null cursor is treated like a missing row.
            Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null);
            if (cursor != null) {
                try {
                    // Only the first row is read; an empty cursor leaves result null.
                    if (cursor.moveToFirst()) {
                        String path =
                                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                        if (!TextUtils.isEmpty(path)) {
                            result = new File(path);
                        }
                    }
                } finally {
                    // Closed before either callback fires, whatever the row held.
                    cursor.close();
                }
            }
            // When nothing is thrown, exactly one callback fires. It is onDataReady with the File,
            // or onLoadFailed naming the Uri when there was no cursor, no row or an empty path.
            // The File is not checked for existence.
            if (result != null) {
                callback.onDataReady(result);
            } else {
                callback.onLoadFailed(
                        new FileNotFoundException("Failed to find file path for: " + uri));
            }
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public Class<File> getDataClass() {
            return File.class;
        }

        @Override
        public DataSource getDataSource() {
            // LOCAL tells Glide the data came from the device.
            return DataSource.LOCAL;
        }
    }
}
