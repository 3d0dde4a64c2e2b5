/*
 * Connects one person's card of the pop-up to code: inflate() builds the
 * people_at_place_popup_item layout with no parent, and bind() collects its thirteen views into
 * final fields. The constructor is private, so bind() is the only way to build this holder, and
 * every caller gets the same set of views. Callers read the fields directly to fill the card and
 * attach listeners; getRoot() gives the FrameLayout to add to a container.
 */
package com.garvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garvenex.android.R;

/**
 * View binding of people_at_place_popup_item (PeopleWhoLikedMePopupItemFragment: one person's card
 * of the people-who-liked-me pop-up, with decline, add and heart buttons and the match animation).
 */
public final class PeopleAtPlacePopupItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout layoutRoot;
    /**
     * The first view after the root, typed only as View; bind() looks it up by view_no_op.
     */
    @NonNull
    public final View viewNoOp;
    /**
     * Typed as View rather than a concrete layout class, so code that needs a specific ViewGroup
     * must cast it.
     */
    @NonNull
    public final View layoutProfile;
    @NonNull
    public final ImageView imgVwPeopleAtPlaceProfile;
    @NonNull
    public final TextView txtVwLikeYouName;
    @NonNull
    public final TextView txtVwLikeYouWhen;
    @NonNull
    public final TextView txtVwLikeYouFrom;
    @NonNull
    public final TextView txtVwLikeYouWent;
    @NonNull
    public final TextView txtVwLikeYouLikes;
    @NonNull
    public final Button btnDecline;
    @NonNull
    public final ImageView imgVwAddPeople;
    @NonNull
    public final ImageView imgVwHearth;
    @NonNull
    public final LottieAnimationView lottieMatch;

    /**
     * Private, so bind() is the only place that pairs each id with its field; the arguments must
     * stay in the same order as the lookups in bind().
     */
    private PeopleAtPlacePopupItemBinding(FrameLayout layoutRoot, View viewNoOp, View layoutProfile,
            ImageView imgVwPeopleAtPlaceProfile, TextView txtVwLikeYouName, TextView txtVwLikeYouWhen,
            TextView txtVwLikeYouFrom, TextView txtVwLikeYouWent, TextView txtVwLikeYouLikes,
            Button btnDecline, ImageView imgVwAddPeople, ImageView imgVwHearth,
            LottieAnimationView lottieMatch) {
        this.layoutRoot = layoutRoot;
        this.viewNoOp = viewNoOp;
        this.layoutProfile = layoutProfile;
        this.imgVwPeopleAtPlaceProfile = imgVwPeopleAtPlaceProfile;
        this.txtVwLikeYouName = txtVwLikeYouName;
        this.txtVwLikeYouWhen = txtVwLikeYouWhen;
        this.txtVwLikeYouFrom = txtVwLikeYouFrom;
        this.txtVwLikeYouWent = txtVwLikeYouWent;
        this.txtVwLikeYouLikes = txtVwLikeYouLikes;
        this.btnDecline = btnDecline;
        this.imgVwAddPeople = imgVwAddPeople;
        this.imgVwHearth = imgVwHearth;
        this.lottieMatch = lottieMatch;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return layoutRoot;
    }

    @NonNull
    public static PeopleAtPlacePopupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent, so the root's layout params from the XML are not applied
        // until a caller adds it to a container.
        return bind(inflater.inflate(R.layout.people_at_place_popup_item, null, false));
    }

    @NonNull
    public static PeopleAtPlacePopupItemBinding bind(@NonNull View rootView) {
        // rootView must be a FrameLayout or the cast throws ClassCastException; each other view is
        // found by its id under rootView, and the argument order matches the constructor's
        // parameter order.
        return new PeopleAtPlacePopupItemBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.view_no_op),
                rootView.findViewById(R.id.layout_profile),
                rootView.findViewById(R.id.img_vw_people_at_place_profile),
                rootView.findViewById(R.id.txt_vw_like_you_name),
                rootView.findViewById(R.id.txt_vw_like_you_when),
                rootView.findViewById(R.id.txt_vw_like_you_from),
                rootView.findViewById(R.id.txt_vw_like_you_went),
                rootView.findViewById(R.id.txt_vw_like_you_likes),
                rootView.findViewById(R.id.btn_decline),
                rootView.findViewById(R.id.img_vw_add_people),
                rootView.findViewById(R.id.img_vw_hearth),
                rootView.findViewById(R.id.lottie_match));
    }
}
