/*
 * View binding for the full-screen QR code layout: inflate and inflateWithParent inflate that
 * layout and hand the result to bind, which looks up the QR image view and wraps it with the root.
 * A missing image view makes bind throw a NullPointerException naming the absent resource id, so
 * bind never returns a binding with a null image.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class QrCodeFullScreenBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView qrCodeImage;

    public final ConstraintLayout rootLayout;

    public QrCodeFullScreenBinding(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.qrCodeImage = imageView;
        this.rootLayout = constraintLayout2;
    }

    public static QrCodeFullScreenBinding bind(View view) {
        ImageView imageView = (ImageView) view.findViewById(R.id.img_vw_qr_code_full_screen);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.img_vw_qr_code_full_screen)));
        }
        // The root view must itself be a ConstraintLayout, else the cast throws
        // ClassCastException; the one object fills both rootView and rootLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        return new QrCodeFullScreenBinding(constraintLayout, imageView, constraintLayout);
    }

    public static QrCodeFullScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static QrCodeFullScreenBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.activity_qrcode_full_screen, viewGroup, false);
        // z true attaches the view to viewGroup, which must then be non-null; inflate passes null
        // and false.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
