/*
 * Version-dependent wrapper for content that a keyboard inserts. On API 25 and up it delegates to
 * the platform InputContentInfo; below that it stores the content URI, description and link URI
 * itself. Every public method forwards to the one InputContentInfoImpl chosen at construction, so
 * callers use a single API on both paths. wrap accepts a platform object passed as Object, and
 * getPlatformInfo hands it back, or null on the base path.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {
    /**
     * Set once in a constructor and never replaced; every getter reads through it.
     */
    public final InputContentInfoCompat.InputContentInfoImpl mImpl;

    public static InputContentInfoCompat wrap(Object inputContentInfo) {
        if (inputContentInfo == null) {
            return null;
        } else {
            // Below API 25 the platform InputContentInfo class does not exist, so there is nothing
            // to wrap and null is returned, just as for null input.
            return Build.VERSION.SDK_INT < 25 ? null : new InputContentInfoCompat(new InputContentInfoCompat.InputContentInfoApi25Impl(inputContentInfo));
        }
    }

    public InputContentInfoCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
        // The platform object is used when available, so requestPermission and getPlatformInfo
        // have real effect there.
        if (Build.VERSION.SDK_INT >= 25) {
            this.mImpl = new InputContentInfoCompat.InputContentInfoApi25Impl(contentUri, description, linkUri);
        } else {
            this.mImpl = new InputContentInfoCompat.InputContentInfoBaseImpl(contentUri, description, linkUri);
        }

    }

    public InputContentInfoCompat(InputContentInfoCompat.InputContentInfoImpl impl) {
        this.mImpl = impl;
    }

    public Uri getContentUri() {
        return this.mImpl.getContentUri();
    }

    public ClipDescription getDescription() {
        return this.mImpl.getDescription();
    }

    public Uri getLinkUri() {
        return this.mImpl.getLinkUri();
    }

    public void requestPermission() {
        this.mImpl.requestPermission();
    }

    public Object getPlatformInfo() {
        return this.mImpl.getPlatformInfo();
    }

    public static final class InputContentInfoApi25Impl implements InputContentInfoCompat.InputContentInfoImpl {
        public final InputContentInfo mObject;

        public InputContentInfoApi25Impl(Object inputContentInfo) {
            // Throws ClassCastException if the object is not an InputContentInfo.
            this.mObject = (InputContentInfo)inputContentInfo;
        }

        public InputContentInfoApi25Impl(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.mObject = new InputContentInfo(contentUri, description, linkUri);
        }

        @Override
        public Uri getContentUri() {
            return this.mObject.getContentUri();
        }

        @Override
        public void requestPermission() {
            // Asks the platform to grant temporary read access to the content URI.
            this.mObject.requestPermission();
        }

        @Override
        public Uri getLinkUri() {
            return this.mObject.getLinkUri();
        }

        @Override
        public ClipDescription getDescription() {
            return this.mObject.getDescription();
        }

        @Override
        public Object getPlatformInfo() {
            return this.mObject;
        }
    }

    public static final class InputContentInfoBaseImpl implements InputContentInfoCompat.InputContentInfoImpl {
        public final Uri mContentUri;
        public final ClipDescription mDescription;
        public final Uri mLinkUri;

        public InputContentInfoBaseImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.mContentUri = contentUri;
            this.mDescription = description;
            this.mLinkUri = linkUri;
        }

        @Override
        public Uri getContentUri() {
            return this.mContentUri;
        }

        @Override
        public void requestPermission() {
        }

        @Override
        public Uri getLinkUri() {
            return this.mLinkUri;
        }

        @Override
        public ClipDescription getDescription() {
            return this.mDescription;
        }

        @Override
        public Object getPlatformInfo() {
            // Null signals that no platform object backs this instance.
            return null;
        }
    }

    /**
     * The contract both implementations share; InputContentInfoCompat forwards each of its calls
     * to one of them.
     */
    public interface InputContentInfoImpl {
        Uri getContentUri();

        void requestPermission();

        Uri getLinkUri();

        ClipDescription getDescription();

        Object getPlatformInfo();
    }
}
