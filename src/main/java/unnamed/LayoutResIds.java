/*
 * Holds two layout resource ids from R so that other code can refer to them by field.
 */
package unnamed;

import com.garvenex.android.R;

public final class LayoutResIds {

    public static final int itemLayoutId = R.layout.image_item_checklist;

    public static final int layoutId = R.layout.fragment_setup_instructions;

}
