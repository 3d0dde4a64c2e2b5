/*
 * Shows a three-option privacy dialog whose rows close it and report the pick to an optional
 * listener. It also converts a fixed set of positions to privacy codes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.garvenex.android.R;

public abstract class AlbumPrivacyBase extends BaseActivity {

    /**
     * The dialog is built from the inflated layout and shown. With a null listener, a row click
     * still closes it.
     */
    public void showPrivacyOptions(PrivacyOptionListener privacyOptionListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_options, null);
        final View publicLayout = view.findViewById(R.id.lin_lay_album_public_option);
        final View friendsLayout = view.findViewById(R.id.lin_lay_album_friend_option);
        final View privateLayout = view.findViewById(R.id.lin_lay_album_private_option);
        builder.setView(view);
        // The dialog is created before the click handlers are attached so that each lambda can
        // capture it and dismiss it.
        final AlertDialog dialog = builder.create();
        publicLayout.setOnClickListener(v -> {
            dialog.dismiss();
            if (privacyOptionListener != null)
                privacyOptionListener.onPublicSelected();
        });
        friendsLayout.setOnClickListener(v -> {
            dialog.dismiss();
            if (privacyOptionListener != null)
                privacyOptionListener.onFriendsSelected();
        });
        privateLayout.setOnClickListener(v -> {
            dialog.dismiss();
            if (privacyOptionListener != null)
                privacyOptionListener.onPrivateSelected();
        });
        dialog.show();
    }

    // Maps a privacy position to its privacy code.
    public int privacyToCode(int position){
        // Only exact matches hit a case. For example, 50 returns 79, while 49 or 51 fall to the
        // default of 0.
        switch (position){
            case 25:
                return 74;
            case 50:
                return 79;
            case 75:
                return 10001;
            default:
                return 0;
        }
    }

    /**
     * Each row click calls exactly one of these methods, after the dialog is dismissed.
     */
    public interface PrivacyOptionListener {
        void onFriendsSelected();
        void onPublicSelected();
        void onPrivateSelected();
    }
}
