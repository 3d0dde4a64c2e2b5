package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * View binding for home_photo_at_place_actions: the like / likes / comments / share bar under a
 * photo or video at a place (the carousel's layoutActions and the video row's footerBar).
 */
public final class PhotoAtPlaceActionsBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView btnLike;
    @NonNull
    public final TextView btnLikes;
    @NonNull
    public final TextView btnComments;
    @NonNull
    public final ImageView btnShare;

    public PhotoAtPlaceActionsBinding(@NonNull View rootView, @NonNull ImageView btnLike, @NonNull TextView btnLikes,
            @NonNull TextView btnComments, @NonNull ImageView btnShare) {
        this.rootView = rootView;
        this.btnLike = btnLike;
        this.btnLikes = btnLikes;
        this.btnComments = btnComments;
        this.btnShare = btnShare;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoAtPlaceActionsBinding bind(@NonNull View rootView) {
        return new PhotoAtPlaceActionsBinding(rootView, find(rootView, R.id.btn_like), find(rootView, R.id.btn_likes),
                find(rootView, R.id.btn_comments), find(rootView, R.id.btn_share));
    }

    /** The view with this id; a missing one throws, naming the id. */
    static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
