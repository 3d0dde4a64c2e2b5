/*
 * Maps each action constant to the lowercase string Gson reads and writes for it in JSON, so the
 * annotation strings, not the constant names, define the wire format. Changing an annotation
 * string stops JSON that uses the old value from matching. Renaming a constant alone leaves
 * serialization unchanged.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum ActionType2 {
    @SerializedName("add")
    ADD,
    @SerializedName("delete")
    DELETE,
    @SerializedName("delete_myself")
    DELETE_MYSELF,
    @SerializedName("delete_others")
    DELETE_OTHERS,
    @SerializedName("update")
    UPDATE,
    @SerializedName("get")
    GET,
    @SerializedName("transfer")
    TRANSFER,
    @SerializedName("activate_pending")
    ACTIVATE_PENDING,
    @SerializedName("share_content")
    SHARE_CONTENT,
    @SerializedName("see_comments")
    SEE_COMMENTS,
    @SerializedName("see_likes")
    SEE_LIKES,
    @SerializedName("like_unlike")
    LIKE_UNLIKE,
    @SerializedName("add_to_my_fiestas")
    ADD_TO_MY_FIESTAS,
    @SerializedName("remove_post")
    REMOVE_POST,
    @SerializedName("report_as_spam")
    REPORT_AS_SPAM,
    /**
     * Gson matches only this annotation's exact spelling, which differs from the constant name;
     * editing it to match the name would stop existing JSON from mapping to this constant.
     */
    @SerializedName("report_as_inapropriate")
    REPORT_AS_INAPPROPRIATE,
    @SerializedName("camera_upload")
    CAMERA_UPLOAD,
    @SerializedName("access_people")
    ACCESS_PEOPLE,
    @SerializedName("get_attention")
    GET_ATTENTION,
    @SerializedName("location")
    LOCATION,
    @SerializedName("send_tray")
    SEND_TRAY,
    @SerializedName("phone_call")
    PHONE_CALL,
    @SerializedName("save_place")
    SAVE_PLACE,
    @SerializedName("claim_bp")
    CLAIM_BP,
    @SerializedName("suggest_changes")
    SUGGEST_CHANGES,
    @SerializedName("edit_place")
    EDIT_PLACE,
    @SerializedName("report_place")
    REPORT_PLACE,
    @SerializedName("see_wall_posts")
    SEE_WALL_POSTS,
    @SerializedName("make_post")
    MAKE_POST,
    @SerializedName("gallery_upload")
    GALLERY_UPLOAD,
    @SerializedName("document_upload")
    DOCUMENT_UPLOAD,
    @SerializedName("manage_polls")
    MANAGE_POLLS,
    @SerializedName("manage_coupons")
    MANAGE_COUPONS,
    @SerializedName("manage_lines")
    MANAGE_LINES,
    @SerializedName("manage_jobs")
    MANAGE_JOBS,
    /**
     * A JSON string that matches none of these names deserializes to null under Gson's default
     * enum handling.
     */
    @SerializedName("activate")
    ACTIVATE
}
