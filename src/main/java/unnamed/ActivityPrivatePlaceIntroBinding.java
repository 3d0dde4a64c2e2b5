/*
 * Builds typed references for the private place intro screen under a LinearLayout root. The views
 * are a toolbar, back and create controls, an image, a header and five numbered text points. The
 * constructor is private and is reached only through inflate and then bind. bind looks up each id
 * once beneath the given view and does not check the results.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * View binding of activity_private_place_intro (PrivatePlaceIntroActivity: what a private or
 * public place is, before creating one).
 */
public final class ActivityPrivatePlaceIntroBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final Toolbar toolbar;
    /**
     * Held as a plain View, so any view type with id back_button fits; the same holds for
     * createButton.
     */
    public final View backButton;
    public final ImageView infoImage;
    public final TextView headerText;
    public final TextView pointOne;
    public final TextView pointTwo;
    public final TextView pointThree;
    public final TextView pointFour;
    public final TextView pointFive;
    public final View createButton;

    private ActivityPrivatePlaceIntroBinding(LinearLayout rootView, Toolbar toolbar, View backButton,
                                             ImageView infoImage, TextView headerText, TextView pointOne,
                                             TextView pointTwo, TextView pointThree, TextView pointFour,
                                             TextView pointFive, View createButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.infoImage = infoImage;
        this.headerText = headerText;
        this.pointOne = pointOne;
        this.pointTwo = pointTwo;
        this.pointThree = pointThree;
        this.pointFour = pointFour;
        this.pointFive = pointFive;
        this.createButton = createButton;
    }

    public static ActivityPrivatePlaceIntroBinding inflate(LayoutInflater inflater) {
        // The null parent returns the root detached and drops its XML layout params; the caller
        // attaches it.
        return bind(inflater.inflate(R.layout.activity_private_place_intro, (ViewGroup) null, false));
    }

    public static ActivityPrivatePlaceIntroBinding bind(View view) {
        // Arguments must follow the constructor's order. Swapping two of the same type, such as
        // pointTwo and pointThree, still compiles but binds the wrong views. A missing id leaves
        // its field null, and a root that is not a LinearLayout throws ClassCastException.
        return new ActivityPrivatePlaceIntroBinding((LinearLayout) view,
                view.findViewById(R.id.toolbar),
                view.findViewById(R.id.back_button),
                view.findViewById(R.id.info_image),
                view.findViewById(R.id.header_text),
                view.findViewById(R.id.point_one),
                view.findViewById(R.id.point_two),
                view.findViewById(R.id.point_three),
                view.findViewById(R.id.point_four),
                view.findViewById(R.id.point_five),
                view.findViewById(R.id.create_button));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
