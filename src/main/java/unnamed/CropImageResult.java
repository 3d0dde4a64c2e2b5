/*
 * Wraps a cropper crop result so it can travel in a Parcel. writeToParcel writes eight values in a
 * fixed order, and the Parcel constructor reads the same count back in sequence into the
 * superclass constructor. Both constructors pass null as the first and third superclass arguments
 * and refuse a null crop-point array.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.canhub.cropper.CropImageView;

import java.util.Objects;

public class CropImageResult extends CropImageView.CropResult implements Parcelable {

    public static final Companion COMPANION = new Companion(null);

    public static final Creator<CropImageResult> CREATOR = new Creator<CropImageResult>() {
        @Override
        public CropImageResult createFromParcel(Parcel in) {
            return new CropImageResult(in);
        }

        @Override
        public CropImageResult[] newArray(int size) {
            return new CropImageResult[size];
        }
    };

    public CropImageResult(Uri uri, Uri originalUri, Exception exception, float[] cropPoints, Rect cropRect, int rotation, Rect wholeImageRect, int sampleSize) {
        // requireNonNull throws NullPointerException on a null cropPoints before the superclass is
        // built.
        super(null, uri, null, originalUri, exception, Objects.requireNonNull(cropPoints), cropRect, wholeImageRect, rotation, sampleSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads by position, so any change to these writes must be matched
        // there.
        dest.writeParcelable(getOriginalUri(), flags);
        dest.writeParcelable(getUriContent(), flags);
        dest.writeSerializable(getError());
        dest.writeFloatArray(getCropPoints());
        dest.writeParcelable(getCropRect(), flags);
        dest.writeParcelable(getWholeImageRect(), flags);
        dest.writeInt(getRotation());
        dest.writeInt(getSampleSize());

    }

    public CropImageResult(Parcel in) {
        // Java evaluates these arguments left to right, so each read takes the next value written.
        // A null float array from the parcel throws here.
        super(null, (Uri) in.readParcelable(Uri.class.getClassLoader()), null, (Uri) in.readParcelable(Uri.class.getClassLoader()), (Exception) in.readSerializable(), Objects.requireNonNull(in.createFloatArray()), (Rect) in.readParcelable(Rect.class.getClassLoader()), (Rect) in.readParcelable(Rect.class.getClassLoader()), in.readInt(), in.readInt());
    }

    public static final class Companion {
        public Companion() {
        }

        // Marker-argument overload; delegates to the no-arg constructor.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
