package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;

/**
 * Recycler row for a FieldModel that shows the title and a check icon, and toggles the model's
 * checked flag when the row is tapped. The binding is created lazily from the inflated item view
 * on the first getBinding call. bind sets the icon's visibility for every item, and the click
 * handler flips the flag and then updates the same icon, so the model and the icon stay in step.
 */
public final class FieldValueViewHolder extends BaseViewHolder<FieldModel> {
    public final LazyValue binding = LazyKt2.lazyNoMode(new FieldBindingInitializer(this));

    public FieldValueViewHolder(final ViewGroup parent) {
        super(ViewExtensionsKt.inflate(parent, R.layout.recycler_item_custom_field_value, false));
    }

    public final FieldValueBinding getBinding() {
        return (FieldValueBinding) binding.getValue();
    }

    @Override
    public void bind(final FieldModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        getBinding().tvText.setText(item.getTitle());

        View ivCheckIcon = getBinding().ivCheckIcon;
        Intrinsics.checkNotNullExpressionValue(ivCheckIcon, "binding.ivCheckIcon");
        // A null checked value counts as unchecked, so the icon shows only when the flag is
        // exactly true.
        ivCheckIcon.setVisibility(Intrinsics.areEqual(item.getChecked(), true) ? View.VISIBLE : View.GONE);

        getBinding().container.setOnClickListener(v -> onCheckClicked(item, v));
    }

    private void onCheckClicked(FieldModel item, View view) {
        Boolean checked = item.getChecked();
        // Null or false becomes true and true becomes false; the icon is then set from the updated
        // model.
        item.setChecked(!Intrinsics.areEqual(checked, true));
        View imgVwCheckIcon = getBinding().ivCheckIcon;
        Intrinsics.checkNotNullExpressionValue(imgVwCheckIcon, "binding.ivCheckIcon");
        imgVwCheckIcon.setVisibility(Intrinsics.areEqual(item.getChecked(), true) ? View.VISIBLE : View.GONE);
    }
}
