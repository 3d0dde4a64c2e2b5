/*
 * bind() wraps an already inflated reply row: it looks up the twelve child views by id in a fixed
 * order, and the first one missing stops the lookups and throws a NullPointerException naming that
 * id's resource. When every view is found, the root is cast to LinearLayout and all thirteen views
 * go to the constructor, which only stores them. getRoot() returns that root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding of layout_reply_comment (a reply under a comment): the views ReplyCommentViewHolder reads.
 */
public final class LayoutReplyCommentBinding implements ViewBinding {
    /**
     * The view handed to bind(), which must be a LinearLayout for the cast there to succeed.
     */
    public final LinearLayout rootView;
    public final ImageButton imgBtnHearth;
    public final RoundedImageView imgVwCommentProfilePicture;
    public final ImageView imgVwMenu;
    public final TextView txtVwCommentText;
    public final TextView txtVwCommentTime;
    public final TextView txtVwCommentUserName;
    public final TextView txtVwLikes;
    public final TextView txtVwUserName;
    public final View vwMenu;
    public final View vwReply;
    public final View vwUser;
    public final View vwVerticalLine;

    /**
     * Stores the views as given, with no null checks; bind() is the path that checks them.
     */
    public LayoutReplyCommentBinding(LinearLayout rootView, ImageButton imgBtnHearth,
            RoundedImageView imgVwCommentProfilePicture, ImageView imgVwMenu, TextView txtVwCommentText,
            TextView txtVwCommentTime, TextView txtVwCommentUserName, TextView txtVwLikes,
            TextView txtVwUserName, View vwMenu, View vwReply, View vwUser, View vwVerticalLine) {
        this.rootView = rootView;
        this.imgBtnHearth = imgBtnHearth;
        this.imgVwCommentProfilePicture = imgVwCommentProfilePicture;
        this.imgVwMenu = imgVwMenu;
        this.txtVwCommentText = txtVwCommentText;
        this.txtVwCommentTime = txtVwCommentTime;
        this.txtVwCommentUserName = txtVwCommentUserName;
        this.txtVwLikes = txtVwLikes;
        this.txtVwUserName = txtVwUserName;
        this.vwMenu = vwMenu;
        this.vwReply = vwReply;
        this.vwUser = vwUser;
        this.vwVerticalLine = vwVerticalLine;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Does not inflate anything: rootView must already hold every id below somewhere in its tree,
     * since findViewById searches the view and its descendants.
     */
    public static LayoutReplyCommentBinding bind(View rootView) {
        // id is set before each lookup so that on a break it still holds the id that failed: if
        // img_vw_menu is absent, id is R.id.img_vw_menu when the throw runs.
        int id = R.id.img_btn_hearth;
        // A labelled block: any break skips the return and lands on the throw after the block.
        missingId: {
            ImageButton imgBtnHearth = rootView.findViewById(id);
            if (imgBtnHearth == null) break missingId;
            id = R.id.img_vw_comment_profile_picture;
            RoundedImageView imgVwCommentProfilePicture = rootView.findViewById(id);
            if (imgVwCommentProfilePicture == null) break missingId;
            id = R.id.img_vw_menu;
            ImageView imgVwMenu = rootView.findViewById(id);
            if (imgVwMenu == null) break missingId;
            id = R.id.txt_vw_comment_text;
            TextView txtVwCommentText = rootView.findViewById(id);
            if (txtVwCommentText == null) break missingId;
            id = R.id.txt_vw_comment_time;
            TextView txtVwCommentTime = rootView.findViewById(id);
            if (txtVwCommentTime == null) break missingId;
            id = R.id.txt_vw_comment_user_name;
            TextView txtVwCommentUserName = rootView.findViewById(id);
            if (txtVwCommentUserName == null) break missingId;
            id = R.id.txt_vw_likes;
            TextView txtVwLikes = rootView.findViewById(id);
            if (txtVwLikes == null) break missingId;
            id = R.id.txt_vw_user_name;
            TextView txtVwUserName = rootView.findViewById(id);
            if (txtVwUserName == null) break missingId;
            id = R.id.vw_menu;
            View vwMenu = rootView.findViewById(id);
            if (vwMenu == null) break missingId;
            id = R.id.vw_reply;
            View vwReply = rootView.findViewById(id);
            if (vwReply == null) break missingId;
            id = R.id.vw_user;
            View vwUser = rootView.findViewById(id);
            if (vwUser == null) break missingId;
            id = R.id.vw_vertical_line;
            View vwVerticalLine = rootView.findViewById(id);
            if (vwVerticalLine == null) break missingId;
            // Reached only when all twelve lookups found a view.
            return new LayoutReplyCommentBinding((LinearLayout) rootView, imgBtnHearth, imgVwCommentProfilePicture,
                    imgVwMenu, txtVwCommentText, txtVwCommentTime, txtVwCommentUserName, txtVwLikes, txtVwUserName,
                    vwMenu, vwReply, vwUser, vwVerticalLine);
        }
        // getResourceName gives the id's full package:type/entry name, so the message points at
        // the exact view missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
