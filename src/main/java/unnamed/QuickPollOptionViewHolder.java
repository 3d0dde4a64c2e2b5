/*
 * Binds an OptionsVM to a poll option row that shows the option's name. A round check button in
 * the row mirrors the item's starred flag and writes it back when toggled.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;
import android.widget.TextView;

import com.garvenex.android.R;
import com.garvenex.widget.CircleCheckButton;

public final class QuickPollOptionViewHolder extends BaseViewHolder<OptionsVM> {
    public final OptionAdapter.Listener<OptionsVM> listener;

    public QuickPollOptionViewHolder(ViewGroup parent, OptionAdapter.Listener<OptionsVM> listener) {
        super(ViewExtensionsKt.inflate(parent, R.layout.list_item_qp_option, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        // listener must be non-null; it is stored for the lifetime of the holder.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void bind(OptionsVM item) {
        Intrinsics.checkNotNullParameter(item, "item");
        final TextView optionNameTextView = itemView.findViewById(ViewIds2.tv_option_name);
        optionNameTextView.setText(item.getName());

        final CircleCheckButton checkButton = itemView.findViewById(ViewIds2.cb_option);
        // Every bind sets the check from isStarred and replaces the button's listener, so a
        // recycled row writes to the item it now shows.
        checkButton.setChecked(item.isStarred());
        // A toggle stores the new state on the item and sets the button, looked up again from
        // itemView, to the same value.
        checkButton.setListener(checked -> {
            item.setStarred(checked);
            ((CircleCheckButton) itemView.findViewById(ViewIds2.cb_option)).setChecked(checked);
        });

    }
}
