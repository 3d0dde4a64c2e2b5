/*
 * Row holder showing a horizontal list of filters. The view binding and MediaAdapter are lazy
 * values, but the constructor reads both at once to attach a horizontal LinearLayoutManager and
 * the adapter to the inner RecyclerView. bind copies every filter from the view model into a new
 * list and submits it. The scroll listener keeps savedScrollState current and tells the listener
 * when the list reaches its end.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class FriendListViewHolder extends BaseViewHolder<QpFiltersVm> {
  public final ContentListAdapter.FiltersListener listener;
  public final LazyValue binding;
  public final LazyValue adapter;
  public Parcelable savedScrollState;

  public FriendListViewHolder(ViewGroup parent,
      ContentListAdapter.FiltersListener listener) {
    super(ViewExtensionsKt.inflate(parent, com.garvenex.android.R.layout.list_item_recycler_qp_filters, false));
    this.listener = listener;
    // itemView is set by the super call above, so the binding can read it when the constructor
    // first asks for it below.
    this.binding = LazyKt2.lazyNoMode(
        new Function0<RecyclerQpFiltersBinding>() {
          @Override
          public RecyclerQpFiltersBinding invoke() {
            return RecyclerQpFiltersBinding.bind(itemView);
          }
        });
    this.adapter = LazyKt2.lazyNoMode(
        new Function0<MediaAdapter>() {
          @Override
          public MediaAdapter invoke() {
            return new MediaAdapter(listener);
          }
        });

    LinearLayoutManager manager = new LinearLayoutManager(getBinding().recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);

    getBinding().recyclerView.setLayoutManager(manager);
    getBinding().recyclerView.setAdapter(getAdapter());
    /*Saves the scroll position and notifies the listener once the end of the list is reached.*/
    getBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = getBinding().recyclerView.getLayoutManager();
        // Replaced on every scroll-state change; null when no layout manager is attached.
        savedScrollState = layoutManager == null ? null : layoutManager.onSaveInstanceState();
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (GarveNexUtils.isListAtEnd(dx, manager)) {
          listener.onFiltersCleared();
        }
      }
    });
  }

  public final RecyclerQpFiltersBinding getBinding() {
    return (RecyclerQpFiltersBinding) binding.getValue();
  }

  public final MediaAdapter getAdapter() {
    return (MediaAdapter) adapter.getValue();
  }

  @Override
  public void bind(QpFiltersVm item) {
    List<QueuesCarouselVM> list = new ArrayList<>();

    for (QueuesCarouselVM qp : item.getFilters()) {
      // Each item is a copy, and selected is set on it explicitly from the source, so the adapter
      // never holds the view model's own objects; an empty filters list submits an empty list.
      QueuesCarouselVM model =
          QueuesCarouselVM.copy$default(qp, null, null, 0, null, 0, 31, null);

      model.setSelected(qp.getSelected());
      list.add(model);
    }
    getAdapter().submitList(list);
  }
}
