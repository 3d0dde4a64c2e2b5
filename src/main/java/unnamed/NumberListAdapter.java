/*
 * Shows a growing list of integers in a RecyclerView, starting with 1 to 99. appendNextRange
 * extends the list by 99 numbers after the current last value and notifies only the inserted
 * range. Each holder gets the shared listener for when a number is picked.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class NumberListAdapter extends RecyclerView.Adapter<NumberViewHolder> {
  @NonNull
  public final NumberSelectedListener listener;

  /**
   * Public and mutable; the adapter reads its size and positions directly, so replacing it without
   * a matching notify leaves the view out of step.
   */
  @NonNull
  public List<Integer> numbers;

  public NumberListAdapter(@NonNull final NumberSelectedListener listener) {
    super();
    Intrinsics.checkNotNullParameter(listener, "listener");

    this.listener = listener;
    // IntRange is inclusive at both ends, so the list starts with 99 entries, 1 through 99.
    this.numbers = CollectionsKt.toMutableList(new IntRange(1, 99));
  }

  // Appends the next 99 numbers following the current last one.
  public final void appendNextRange() {
    // The size is read before addAll, so it becomes the index of the first inserted item.
    final int listSize = this.numbers.size();
    // CollectionsKt.last throws on an empty list, so this needs at least one number present.
    final int nextNumber = ((Number) CollectionsKt.last(this.numbers)).intValue();
    // Example: with last value 99 this adds 100 through 198, 99 numbers inserted at position 99.
    final List<Integer> newNumbers = CollectionsKt.toMutableList(new IntRange(nextNumber + 1, nextNumber + 99));

    this.numbers.addAll(newNumbers);

    this.notifyItemRangeInserted(listSize, newNumbers.size());
  }

  @Override
  public void onBindViewHolder(NumberViewHolder viewHolder, int position) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    final int number = this.numbers.get(position);
    viewHolder.bind(number);
  }

  @NonNull
  @Override
  public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    return new NumberViewHolder(parent, this.listener);
  }

  @Override
  public int getItemCount() {
    return this.numbers.size();
  }

  public static interface NumberSelectedListener {
    void onNumberSelected(int number);
  }
}
