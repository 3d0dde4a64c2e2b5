/*
 * Inflates coupon_table into the parent without attaching it and keeps the binding. Each bind
 * writes the number as text and sets a new click listener on the row, so a recycled row reports
 * only the number it was last bound to.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

/**
 * One row of NumberListAdapter (layout coupon_table): shows its number, and a tap hands the number
 * to the adapter's listener.
 */
public final class NumberViewHolder extends RecyclerView.ViewHolder {
    private final CouponTableBinding binding;
    private final NumberListAdapter.NumberSelectedListener listener;

    public NumberViewHolder(@NonNull ViewGroup parent, @NonNull NumberListAdapter.NumberSelectedListener listener) {
        this(CouponTableBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_table, parent, false)), listener);
    }

    private NumberViewHolder(CouponTableBinding binding, NumberListAdapter.NumberSelectedListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    public void bind(final int number) {
        binding.couponTableNumberView.setText(String.valueOf(number));
        // The lambda captures this call's number, and rebinding replaces the listener.
        itemView.setOnClickListener(v -> listener.onNumberSelected(number));
    }
}
