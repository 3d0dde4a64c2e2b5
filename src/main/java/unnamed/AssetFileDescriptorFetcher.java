/*
 * Adapts a content Uri to Glide's LocalUriFetcher so the loaded data is an AssetFileDescriptor:
 * the base class calls loadResource to open it and close to release it, and getDataClass reports
 * the data type.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.bumptech.glide.load.data.LocalUriFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens a Uri as a read-only AssetFileDescriptor; each opened descriptor is released through
 * close.
 */
public final class AssetFileDescriptorFetcher extends LocalUriFetcher<AssetFileDescriptor>
{
    public AssetFileDescriptorFetcher(final ContentResolver resolver, final Uri uri) {
        super(resolver, uri);
    }
    
    @Override
    public Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }
    
    @Override
    public void close(final AssetFileDescriptor assetFileDescriptor) throws IOException {
        assetFileDescriptor.close();
    }
    
    @Override
    public AssetFileDescriptor loadResource(final Uri uri, final ContentResolver contentResolver) throws FileNotFoundException {
        // Mode "r" opens the content read-only; the resolver may return null here instead of
        // throwing.
        final AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (openAssetFileDescriptor != null) {
            return openAssetFileDescriptor;
        }
        // A null descriptor is turned into a FileNotFoundException naming the Uri, so callers get
        // a failure rather than null data.
        final StringBuilder sb = new StringBuilder();
        sb.append("FileDescriptor is null for: ");
        sb.append(uri);
        throw new FileNotFoundException(sb.toString());
    }
}
