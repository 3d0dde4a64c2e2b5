/*
 * Binds one financial record to a recycler row. The constructor inflates the row layout from the
 * parent, and the view binding is created lazily on first use. bind fills the texts, shows or
 * hides each optional group by the record's flags, colors the action text, and wires its click to
 * the listener. The groups, texts and icon are set on every bind, so a recycled row keeps none of
 * these from the record it showed before.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvenex.android.R;

public final class BpFinancialsViewHolder extends BaseViewHolder<BpFinancials> {
    public final ViewGroup parent;
    public final BpFinancialsAdapter.Listener listener;
    /**
     * Lazy, so the binding is made once from itemView after the superclass constructor has set it;
     * every later getBinding call returns the same binding.
     */
    public final kotlin.Lazy binding$delegate = kotlin.LazyKt.lazy(() -> {
        View itemView = BpFinancialsViewHolder.this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return ItemFinancialsBinding.bind(itemView);
    });

    public BpFinancialsViewHolder(ViewGroup parent, BpFinancialsAdapter.Listener listener) {
        // Inflates without attaching (false), since the recycler view attaches the row itself.
        super(ViewExtensionsKt.inflate(parent, R.layout.recycler_item_bp_financials, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.parent = parent;
        this.listener = listener;
    }

    public final ItemFinancialsBinding getBinding() {
        return (ItemFinancialsBinding) this.binding$delegate.getValue();
    }

    public final BpFinancialsAdapter.Listener getListener() {
        return listener;
    }

    @Override
    public void bind(BpFinancials item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ItemFinancialsBinding binding = getBinding();
        binding.txtVwType.setText(item.getTypeTitle());
        binding.txtVwDateContent.setText(item.getCreationDate());
        binding.txtVwAmountCurrencyContent.setText(item.getAmountCurrency());
        binding.txtVwNumberContent.setText(item.getNumber());
        binding.txtVwProcessingDateContent.setText(item.getProcessingDate());
        View amountGroup = binding.amountGroup;
        Intrinsics.checkNotNullExpressionValue(amountGroup, "amountGroup");
        boolean amountVisible = item.isAmountVisible();
        // Zero is View.VISIBLE; it is used below to show the action text.
        int visible = 0;
        // Each group is set both ways, VISIBLE or GONE. A row reused from a record that showed the
        // group therefore hides it when this record's flag is false.
        amountGroup.setVisibility(amountVisible ? View.VISIBLE : View.GONE);
        TextView amount = binding.txtVwAmountContent;
        amount.setText(item.getAmount());
        View statusGroup = binding.statusGroup;
        Intrinsics.checkNotNullExpressionValue(statusGroup, "statusGroup");
        boolean statusVisible = item.isStatusVisible();
        statusGroup.setVisibility(statusVisible ? View.VISIBLE : View.GONE);
        TextView status = binding.txtVwStatusContent;
        status.setText(item.getStatus());
        View dueDateGroup = binding.dueDateGroup;
        Intrinsics.checkNotNullExpressionValue(dueDateGroup, "dueDateGroup");
        boolean dueDateVisible = item.isDueDateVisible();
        dueDateGroup.setVisibility(dueDateVisible ? View.VISIBLE : View.GONE);
        TextView dueDate = binding.txtVwDueDateContent;
        dueDate.setText(item.getDueDate());
        View processingDateGroup = binding.processingDateGroup;
        Intrinsics.checkNotNullExpressionValue(processingDateGroup, "processingDateGroup");
        boolean processingDateVisible = item.isProcessingDateVisible();
        processingDateGroup.setVisibility(processingDateVisible ? View.VISIBLE : View.GONE);
        binding.txtVwAction.setText(item.getActionMessage());
        Number actionTextColor = item.getActionMessageColor();
        // The number is a color resource resolved through ResourceUtils. When it is null the text
        // color is not reset, so a recycled row keeps the color set for an earlier record.
        if (actionTextColor != null) {
            int color = actionTextColor.intValue();
            binding.txtVwAction.setTextColor(ResourceUtils.getColor(color));
        }
        TextView action = binding.txtVwAction;
        Intrinsics.checkNotNullExpressionValue(action, "txtVwAction");
        // 8 is View.GONE, so the action text is hidden unless the record asks for it.
        action.setVisibility(!item.isActionMessageVisible() ? 8 : visible);
        // setOnClickListener replaces the listener from the previous bind, so a click reports the
        // record bound last. A record with no id ignores clicks.
        binding.txtVwAction.setOnClickListener(view -> {
            String actionId = item.getId();
            // The payload (the record's hosted page) is passed as is, possibly null.
            if (actionId != null)
                this.getListener().onBpFinancialsAction(actionId, item.getHostedUrl());
        });
        ImageView imageView = binding.financialsIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "imgVwFinancialsIcon");
        // Sets the type's icon on the recycled image view so an older item's icon is replaced.
        imageView.setImageResource(item.getIconImage());
    }
}
