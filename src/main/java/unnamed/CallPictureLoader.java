package unnamed;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the other user's picture into the call screen's avatar and its full-screen picture.
 */
public final class CallPictureLoader {

    private CallPictureLoader() {
    }

    public static void load(Activity activity, String url, ImageView picture, ImageView videoPicture) {
        if (activity == null || activity.isFinishing() || url == null) {
            return;
        }
        Glide.with(activity).load(url).into(picture);
        Glide.with(activity).load(url).centerCrop().into(videoPicture);
    }
}
