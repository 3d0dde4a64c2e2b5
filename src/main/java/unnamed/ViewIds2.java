/*
 * Gathers generated R.id values under names of their own so screens can look views up through one
 * class. Each field copies the resource id of the same name, so an id dropped from the layouts
 * breaks compilation here instead of failing at runtime.
 */
package unnamed;

import com.garvenex.android.R;

/**
 * View ids that screens look their views up by (findViewById), under the names their code uses;
 * each is the app's resource id of that name (the layouts give their views these ids).
 */
public final class ViewIds2 {

    /**
     * Private constructor: the class holds only static ids, so nothing creates instances of it.
     */
    private ViewIds2() {
    }

    /**
     * findViewById(ViewIds2.backButton) and findViewById(R.id.backButton) find the same view,
     * since the values are equal.
     */
    public static final int backButton = R.id.backButton;
    public static final int bpManagersPicture = R.id.bpManagersPicture;
    public static final int bpManagersRemove = R.id.bpManagersRemove;
    public static final int bpManagersSubtitle = R.id.bpManagersSubtitle;
    public static final int bpManagersTitle = R.id.bpManagersTitle;
    public static final int btn = R.id.btn;
    public static final int cancel = R.id.cancel;
    /**
     * Snake-case and camel-case names both appear, and each field name matches its id name
     * exactly, so search the layouts for the field name as written.
     */
    public static final int cl_location_item = R.id.cl_location_item;
    public static final int iv_check_icon = R.id.iv_check_icon;
    public static final int tv_nickname = R.id.tv_nickname;
    public static final int cb = R.id.cb;
    public static final int cb_option = R.id.cb_option;
    public static final int circular = R.id.circular;
    public static final int cl = R.id.cl;
    public static final int entryTypeArrow = R.id.entryTypeArrow;
    public static final int entryTypeDivider = R.id.entryTypeDivider;
    public static final int entryTypeValue = R.id.entryTypeValue;
    public static final int floatingButton = R.id.floatingButton;
    public static final int formProgressOverlay = R.id.formProgressOverlay;
    /**
     * Short generic ids such as img, iv, tv and txt may sit in several layouts; findViewById
     * returns the first match under the view it is called on, so call it on the row or screen root
     * that owns the view.
     */
    public static final int img = R.id.img;
    public static final int iv = R.id.iv;
    public static final int lay = R.id.lay;
    public static final int layout = R.id.layout;
    public static final int nextButton = R.id.nextButton;
    public static final int profileFieldInput = R.id.profileFieldInput;
    public static final int profileFieldLabel = R.id.profileFieldLabel;
    public static final int profileTypeArrow = R.id.profileTypeArrow;
    public static final int profileTypeDivider = R.id.profileTypeDivider;
    public static final int profileTypeLabel = R.id.profileTypeLabel;
    public static final int profileTypeValue = R.id.profileTypeValue;
    public static final int progress = R.id.progress;
    public static final int progressOverlay = R.id.progressOverlay;
    public static final int recyclerCallNext = R.id.recyclerCallNext;
    public static final int reminderCancelButton = R.id.reminderCancelButton;
    public static final int reminderPrimaryInput = R.id.reminderPrimaryInput;
    public static final int reminderSecondaryInput = R.id.reminderSecondaryInput;
    public static final int reminderSendButton = R.id.reminderSendButton;
    public static final int rootLayout = R.id.rootLayout;
    public static final int scroll = R.id.scroll;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbarCallNext = R.id.toolbarCallNext;
    public static final int tv = R.id.tv;
    public static final int tv_option_name = R.id.tv_option_name;
    public static final int txt = R.id.txt;
    /**
     * Like the rest, these stay valid only while a layout still declares an id of that name.
     */
    public static final int circular_seek_bar = R.id.circular_seek_bar;
    public static final int lay_checked_in_people = R.id.lay_checked_in_people;
    public static final int progress_coupons = R.id.progress_coupons;
    public static final int scroll_vw_coupons = R.id.scroll_vw_coupons;
    public static final int txt_vw_checked_in_people = R.id.txt_vw_checked_in_people;
    public static final int txt_vw_participants_count = R.id.txt_vw_participants_count;
}
