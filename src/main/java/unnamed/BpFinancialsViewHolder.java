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
     * Binding is created on first use and then reused for this item view.
     */
    public final LazyValue binding$delegate = LazyKt.lazy(() -> {
        View itemView = BpFinancialsViewHolder.this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return RecyclerItemBpFinancialsBinding.bind(itemView);
    });

    public BpFinancialsViewHolder(ViewGroup parent, BpFinancialsAdapter.Listener listener) {
        super(ViewExtensionsKt.inflate(parent, R.layout.recycler_item_bp_financials, false, 2, null));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.parent = parent;
        this.listener = listener;
    }

    public final RecyclerItemBpFinancialsBinding getBinding() {
        return (RecyclerItemBpFinancialsBinding) this.binding$delegate.getValue();
    }

    public final BpFinancialsAdapter.Listener getListener() {
        return listener;
    }

    @Override
    public void bind(BpFinancials item) {
        Intrinsics.checkNotNullParameter(item, "item");
        RecyclerItemBpFinancialsBinding binding = getBinding();
        binding.txtVwTitle.setText(item.getTitle());
        binding.txtVwSubtitle.setText(item.getSubtitle());
        binding.txtVwDescription.setText(item.getDescription());
        binding.txtVwReference.setText(item.getReference());
        binding.txtVwProcessingDate.setText(item.getProcessingDate());
        View amountGroup = binding.amountGroup;
        Intrinsics.checkNotNullExpressionValue(amountGroup, "amountGroup");
        boolean amountVisible = item.isAmountVisible();
        // 0 is View.VISIBLE; 8 below is View.GONE.
        int visible = 0;
        amountGroup.setVisibility(amountVisible ? 0 : 8);
        TextView amount = binding.txtVwAmount;
        amount.setText(item.getAmount());
        View statusGroup = binding.statusGroup;
        Intrinsics.checkNotNullExpressionValue(statusGroup, "statusGroup");
        boolean statusVisible = item.isStatusVisible();
        statusGroup.setVisibility(statusVisible ? 0 : 8);
        TextView status = binding.txtVwStatus;
        status.setText(item.getStatus());
        View dueDateGroup = binding.dueDateGroup;
        Intrinsics.checkNotNullExpressionValue(dueDateGroup, "dueDateGroup");
        boolean dueDateVisible = item.isDueDateVisible();
        dueDateGroup.setVisibility(dueDateVisible ? 0 : 8);
        TextView dueDate = binding.txtVwDueDate;
        dueDate.setText(item.getDueDate());
        View processingDateGroup = binding.processingDateGroup;
        Intrinsics.checkNotNullExpressionValue(processingDateGroup, "processingDateGroup");
        boolean processingDateVisible = item.isProcessingDateVisible();
        processingDateGroup.setVisibility(processingDateVisible ? 0 : 8);
        binding.txtVwAction.setText(item.getActionText());
        Number actionTextColor = item.getActionTextColor();
        // Without a colour the previous text colour stays, which may come from an earlier item.
        if (actionTextColor != null) {
            int color = actionTextColor.intValue();
            binding.txtVwAction.setTextColor(ResourceUtils.getColor(color));
        }
        TextView action = binding.txtVwAction;
        Intrinsics.checkNotNullExpressionValue(action, "txtVwAction");
        action.setVisibility(!item.isActionVisible() ? 8 : visible);
        // A new listener replaces the old one on each bind; clicks with a null action id are
        // ignored.
        binding.txtVwAction.setOnClickListener(view -> {
            String actionId = item.getActionId();
            // The payload is passed as is, possibly null.
            if (actionId != null)
                this.getListener().onBpFinancialsAction(actionId, item.getActionPayload());
        });
        ImageView imageView = binding.imgVwFinancialsIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "imgVwFinancialsIcon");
        // Loads the icon into the recycled image view so an older item's icon is replaced.
        ImageLoader2.loadImage(ImageLoader2.INSTANCE, imageView, item.getIconUrl(), 0, 4, null);
    }
}
