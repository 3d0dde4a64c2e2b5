package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding of layout_parent_comment (a top-level comment row). The fields carry the one-letter names
 * ParentCommentViewHolder reads; each names its view.
 */
public final class ParentCommentBinding implements ViewBinding {
    public final LinearLayout rootView;
    /** img_btn_chat: the chat button. */
    public final ImageButton c;
    /** img_btn_comment: the replies button. */
    public final ImageButton d;
    /** img_btn_hearth: the comment's heart. */
    public final ImageButton e;
    /** img_btn_like: the like-the-person button. */
    public final ImageButton f;
    /** img_vw_add_as_friend_container: the add-as-friend container. */
    public final FrameLayout g;
    /** img_vw_add_friend: the add-as-friend icon. */
    public final ImageView h;
    /** img_vw_comment_profile_picture: the author's picture. */
    public final RoundedImageView i;
    /** img_vw_menu: the menu icon. */
    public final ImageView j;
    /** txt_vw_comment_user_name: the author's name over the comment. */
    public final TextView k;
    /** txt_vw_comments: the replies count. */
    public final TextView l;
    /** txt_vw_comment_text: the comment text. */
    public final TextView m;
    /** txt_vw_comment_time: the comment time. */
    public final TextView n;
    /** txt_vw_user_name: the author's name under the picture. */
    public final TextView o;
    /** txt_vw_likes: the likes count. */
    public final TextView p;
    /** vw_comment_divider: the divider under the comment. */
    public final View r;
    /** vw_comment_like_clickable_area: the comment's like area (the heart). */
    public final FrameLayout s;
    /** vw_menu: the menu's click area. */
    public final FrameLayout t;
    /** vw_friend_clickable_area: the add-as-friend click area. */
    public final View u;
    /** vw_replies_clickable_area: the replies area (the replies button and count). */
    public final View v;
    /** vw_user_chat_clickable_area: the chat button's click area. */
    public final FrameLayout w;
    /** vw_user: the author's click area. */
    public final LinearLayout x;
    /** vw_user_like_clickable_area: the like-the-person button's click area. */
    public final FrameLayout y;

    public ParentCommentBinding(LinearLayout rootView, ImageButton c, ImageButton d, ImageButton e, ImageButton f, FrameLayout g, ImageView h, RoundedImageView i, ImageView j, TextView k, TextView l, TextView m, TextView n, TextView o, TextView p, View r, FrameLayout s, FrameLayout t, View u, View v, FrameLayout w, LinearLayout x, FrameLayout y) {
        this.rootView = rootView;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ParentCommentBinding bind(View rootView) {
        int id = R.id.img_btn_chat;
        missingId: {
            ImageButton c = rootView.findViewById(id);
            if (c == null) break missingId;
            id = R.id.img_btn_comment;
            ImageButton d = rootView.findViewById(id);
            if (d == null) break missingId;
            id = R.id.img_btn_hearth;
            ImageButton e = rootView.findViewById(id);
            if (e == null) break missingId;
            id = R.id.img_btn_like;
            ImageButton f = rootView.findViewById(id);
            if (f == null) break missingId;
            id = R.id.img_vw_add_as_friend_container;
            FrameLayout g = rootView.findViewById(id);
            if (g == null) break missingId;
            id = R.id.img_vw_add_friend;
            ImageView h = rootView.findViewById(id);
            if (h == null) break missingId;
            id = R.id.img_vw_comment_profile_picture;
            RoundedImageView i = rootView.findViewById(id);
            if (i == null) break missingId;
            id = R.id.img_vw_menu;
            ImageView j = rootView.findViewById(id);
            if (j == null) break missingId;
            id = R.id.txt_vw_comment_user_name;
            TextView k = rootView.findViewById(id);
            if (k == null) break missingId;
            id = R.id.txt_vw_comments;
            TextView l = rootView.findViewById(id);
            if (l == null) break missingId;
            id = R.id.txt_vw_comment_text;
            TextView m = rootView.findViewById(id);
            if (m == null) break missingId;
            id = R.id.txt_vw_comment_time;
            TextView n = rootView.findViewById(id);
            if (n == null) break missingId;
            id = R.id.txt_vw_user_name;
            TextView o = rootView.findViewById(id);
            if (o == null) break missingId;
            id = R.id.txt_vw_likes;
            TextView p = rootView.findViewById(id);
            if (p == null) break missingId;
            id = R.id.vw_comment_divider;
            View r = rootView.findViewById(id);
            if (r == null) break missingId;
            id = R.id.vw_comment_like_clickable_area;
            FrameLayout s = rootView.findViewById(id);
            if (s == null) break missingId;
            id = R.id.vw_menu;
            FrameLayout t = rootView.findViewById(id);
            if (t == null) break missingId;
            id = R.id.vw_friend_clickable_area;
            View u = rootView.findViewById(id);
            if (u == null) break missingId;
            id = R.id.vw_replies_clickable_area;
            View v = rootView.findViewById(id);
            if (v == null) break missingId;
            id = R.id.vw_user_chat_clickable_area;
            FrameLayout w = rootView.findViewById(id);
            if (w == null) break missingId;
            id = R.id.vw_user;
            LinearLayout x = rootView.findViewById(id);
            if (x == null) break missingId;
            id = R.id.vw_user_like_clickable_area;
            FrameLayout y = rootView.findViewById(id);
            if (y == null) break missingId;
            return new ParentCommentBinding((LinearLayout) rootView, c, d, e, f, g, h, i, j, k, l, m, n, o, p, r, s, t, u, v, w, x, y);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
