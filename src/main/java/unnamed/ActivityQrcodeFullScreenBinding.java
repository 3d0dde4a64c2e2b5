/*
 * Gives the full-screen QR layout its FrameLayout root and the ImageView that shows the code.
 * inflate creates the tree and bind checks that the image is present.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garvenex.android.R;

/**
 * view binding for activity_qrcode_full_screen: the root and the image that shows the QR code
 */
public final class ActivityQrcodeFullScreenBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView qrCodeImage;

    public ActivityQrcodeFullScreenBinding(FrameLayout rootView, ImageView qrCodeImage) {
        this.rootView = rootView;
        this.qrCodeImage = qrCodeImage;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityQrcodeFullScreenBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent, so the new root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityQrcodeFullScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view by hand below means bind receives the inflated
        // root, not the parent.
        View root = inflater.inflate(R.layout.activity_qrcode_full_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityQrcodeFullScreenBinding bind(View rootView) {
        ImageView qrCodeImage = (ImageView) rootView.findViewById(R.id.qr_code_image);
        // The image is the only view checked; when it is missing, the message carries its resource
        // name ending in id/qr_code_image.
        if (qrCodeImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.qr_code_image)));
        }
        // The root is cast only after the check, so a wrong root type fails with
        // ClassCastException rather than the missing-view message.
        return new ActivityQrcodeFullScreenBinding((FrameLayout) rootView, qrCodeImage);
    }
}
