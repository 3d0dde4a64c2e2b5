/*
 * Shows one queue line as a list row: a heading, a horizontal list of participants, an empty
 * state, a reload control and a popup of bulk actions, with each action reported to the listener.
 * The view binding and participant adapter are created lazily, and the constructor forces both and
 * installs a layout manager. bind resets per-item state each time (scroll listener, progress,
 * visibility, layout params, click handlers), because the holder is reused for other items.
 * Scrolling to the horizontal end requests the next page and shows a progress view, which the
 * adapter's list-changed callback hides again.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.appcompat.view.ContextThemeWrapper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class QueueParticipantsHeaderViewHolder extends BaseViewHolder<QueueListVm> {
  public static final QueueParticipantsHeaderViewHolder.Companion Companion = new QueueParticipantsHeaderViewHolder.Companion(null);
  public final ContentListAdapter.QueueParticipantListener listener;
  /**
   * Lazy holder for the view binding, read only through getBinding.
   */
  public final LazyValue bindingLazy$delegate;
  public LinearLayoutManager layoutManager;
  public final LazyValue adapterLazy$delegate;
  private final ConstraintLayout.LayoutParams defaultListParams;

  public final QueueParticipantsHeaderBinding getBinding() {
    return (QueueParticipantsHeaderBinding) this.bindingLazy$delegate.getValue();
  }

  public final QueueListAdapter getAdapter() {
    return (QueueListAdapter) this.adapterLazy$delegate.getValue();
  }

  public QueueParticipantsHeaderViewHolder(ViewGroup parent, ContentListAdapter.QueueParticipantListener listener) {
    // The row view is inflated before the argument checks below run, because the super call has to
    // come first.
    super(ViewExtensionsKt.inflate(parent, com.garvenex.android.R.layout.list_item_queue_participants_header, false));
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.listener = listener;
    // The binding has to exist before the layout manager and saved params below, which read views
    // from it.
    this.bindingLazy$delegate = LazyKt2.lazyNoMode(new BindingInitializer(this));
    // Orientation 0 is horizontal, and the layout is not reversed.
    this.layoutManager = new LinearLayoutManager(this.getBinding().rcQueueParticipants.getContext(), 0, false);
    // Inflated list params, restored for lines with a single participant.
    this.defaultListParams = new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) this.getBinding().rcQueueParticipants.getLayoutParams());
    // Creates the participants adapter lazily and hides the progress view whenever its list changes
    final class AdapterInitializer extends Lambda<QueueListAdapter> implements Function0<QueueListAdapter> {
      @Override
      public final QueueListAdapter invoke() {
        QueueListAdapter adapter = new QueueListAdapter(access$getListener$p(QueueParticipantsHeaderViewHolder.this), false, 2, null);
        // Whenever the adapter commits a list, this callback hides the paging progress.
        adapter.setOnCurrentListChangedListener(new ListChangedCallback(QueueParticipantsHeaderViewHolder.this));
        return adapter;
      }

      public AdapterInitializer() {
        super(0);
      }
    }
    // The adapter is created only on first read. The setAdapter call below forces that, so the
    // callback is in place before any bind.
    this.adapterLazy$delegate = LazyKt2.lazyNoMode(new AdapterInitializer());
    this.getBinding().rcQueueParticipants.setLayoutManager(this.layoutManager);
    this.getBinding().rcQueueParticipants.setAdapter(this.getAdapter());
  }

  public static final ContentListAdapter.QueueParticipantListener access$getListener$p(QueueParticipantsHeaderViewHolder holder) {
    return holder.listener;
  }

  /**
   * Entry point used by ListChangedCallback.
   */
  public static final void access$hideProgress(QueueParticipantsHeaderViewHolder holder, List<QueueParticipant> list) {
    holder.hideProgress(list);
  }

  /**
   * Returns false only when the list has an adapter with at least one item and the empty view is
   * not visible. A missing or empty adapter, or a visible empty view, counts as empty.
   */
  public final boolean isEmptyState() {
    RecyclerView participants = this.getBinding().rcQueueParticipants;
    Intrinsics.checkNotNullExpressionValue(participants, "binding.rcQueueParticipants");
    if (participants.getAdapter() != null && participants.getAdapter().getItemCount() > 0) {
      View emptyView = this.getBinding().vwEmptyParticipants;
      Intrinsics.checkNotNullExpressionValue(emptyView, "binding.vwEmptyParticipants");
      if (emptyView.getVisibility() != View.VISIBLE) {
        return false;
      }
    }

    return true;
  }

  /** The line shows its participants (the screen reloads such a line at once on a remote change). */
  public final boolean isExpanded() {
    return !isEmptyState();
  }

  /**
   * Builds a fresh themed popup anchored on the more button each time it is opened.
   */
  public final void showMenu(final QueueListVm item) {
    ContextThemeWrapper popCtx = new ContextThemeWrapper(this.getBinding().btnMore.getContext(), com.garvenex.android.R.style.PopupMenu);
    PopupMenu popup = new PopupMenu(popCtx, this.getBinding().btnMore);
    popup.getMenuInflater().inflate(com.garvenex.android.R.menu.main_queue_participants_menu, popup.getMenu());
    // Transfer-all is hidden in every menu built here.
    popup.getMenu().findItem(com.garvenex.android.R.id.menu_qp_transfer_all).setVisible(false);
    // The batch-call entry shows only when two or more participants are loaded. For example, 1
    // hides it and 2 shows it.
    popup.getMenu().findItem(com.garvenex.android.R.id.menu_qp_call_batch).setVisible(item.getQueueParticipantsVMS().size() >= 2);
    popup.setOnMenuItemClickListener(menuItem -> showMenu$lambda$6(this, item, menuItem));
    popup.show();
  }

  /**
   * Hides the paging progress. The list argument is not read.
   */
  public final void hideProgress(List<QueueParticipant> queueParticipants) {
    View progress = this.getBinding().rcQueueParticipantsProgress;
    Intrinsics.checkNotNullExpressionValue(progress, "binding.rcQueueParticipantsProgress");
    progress.setVisibility(View.GONE);
  }

  @Override
  public void bind(final QueueListVm item) {
    Intrinsics.checkNotNullParameter(item, "item");
    final QueueParticipantsHeaderBinding binding = this.getBinding();
    // Removes the listener added for whichever item this holder showed before, so only the current
    // item's listener can trigger paging.
    binding.rcQueueParticipants.clearOnScrollListeners();
    binding.rcQueueParticipants.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        // canScrollHorizontally(1) is false once the list has reached its right end.
        if (!recyclerView.canScrollHorizontally(1)) {
          // Pages only when more data remains, nothing is loading and at least 20 participants are
          // counted. Setting loading right after the request stops further scroll events from
          // asking again until the flag is cleared.
          if (!item.getNoMoreData() && !item.isLoading() && item.getCount() >= 20) {
            QueueParticipantsHeaderViewHolder.this.listener.onLoadMoreApplicants(item.getId(), item.getLocationId(), item.getNextPage());
            item.setLoading(true);
            View progress = binding.rcQueueParticipantsProgress;
            Intrinsics.checkNotNullExpressionValue(progress, "rcQueueParticipantsProgress");
            progress.setVisibility(View.VISIBLE);
          }
        }
      }
    });
    View progress = binding.rcQueueParticipantsProgress;
    Intrinsics.checkNotNullExpressionValue(progress, "rcQueueParticipantsProgress");
    // Each bind starts with the paging progress hidden.
    progress.setVisibility(View.GONE);
    // On View, mode 0 is OVER_SCROLL_ALWAYS and 2 is OVER_SCROLL_NEVER, so the edge effect shows
    // only once no more data remains.
    binding.rcQueueParticipants.setOverScrollMode(item.getNoMoreData() ? 0 : 2);
    binding.txtHeader.setText(item.getHeading());
    binding.txtHeader.setTextColor(item.getHeaderColor());
    View massOptions = binding.groupMassOptions;
    Intrinsics.checkNotNullExpressionValue(massOptions, "groupMassOptions");
    // Bulk options show only when they are enabled for the line and it has participants.
    massOptions.setVisibility(item.isVisibleMassOperation() && !item.getQueueParticipantsVMS().isEmpty() ? View.VISIBLE : View.GONE);
    if (item.isVisibleMassOperation()) {
      binding.btnMore.setOnClickListener(view -> onMoreClick$lambda$1(this, item, view));
    }

    if (item.getQueueParticipantsVMS().isEmpty()) {
      View emptyView = binding.vwEmptyParticipants;
      Intrinsics.checkNotNullExpressionValue(emptyView, "vwEmptyParticipants");
      emptyView.setVisibility(View.VISIBLE);
      binding.txtEmptyParticipants.setTextColor(item.getHeaderColor());
      View participantsList = binding.groupParticipantsList;
      Intrinsics.checkNotNullExpressionValue(participantsList, "groupParticipantsList");
      participantsList.setVisibility(View.GONE);
    } else {
      View emptyView = binding.vwEmptyParticipants;
      Intrinsics.checkNotNullExpressionValue(emptyView, "vwEmptyParticipants");
      emptyView.setVisibility(View.GONE);
      View participantsList = binding.groupParticipantsList;
      Intrinsics.checkNotNullExpressionValue(participantsList, "groupParticipantsList");
      participantsList.setVisibility(View.VISIBLE);
      // Passes a copy, so the adapter never holds the item's own list object.
      this.getAdapter().submitList(new ArrayList<>(item.getQueueParticipantsVMS()));
      // With two or more participants, the list sits below the header with a top margin from the
      // margin_8dp resource. A single participant gets the saved inflated params back.
      if (item.getQueueParticipantsVMS().size() > 1) {
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(binding.rcQueueParticipants.getLayoutParams());
        lp.setMargins(0, this.itemView.getResources().getDimensionPixelSize(com.garvenex.android.R.dimen.margin_8dp), 0, 0);
        lp.topToBottom = com.garvenex.android.R.id.txt_queue_participants_header;
        binding.rcQueueParticipants.setLayoutParams(lp);
      } else {
        // Copies the saved params, so later changes to the view's params never alter
        // defaultListParams.
        binding.rcQueueParticipants.setLayoutParams(new ConstraintLayout.LayoutParams(this.defaultListParams));
      }
    }

    // Posted, so the scroll runs after the new list and layout params have been applied.
    if (item.isScrollToBeginningRequired()) {
      binding.rcQueueParticipants.post(() -> bind$lambda$4$lambda$3(binding));
    }

    View refreshLoader = binding.groupRefreshLoader;
    Intrinsics.checkNotNullExpressionValue(refreshLoader, "groupRefreshLoader");
    refreshLoader.setVisibility(item.isVisibleReload() ? View.VISIBLE : View.GONE);
    // The rotation starts when requested and stops whenever the reload control is hidden. Both
    // checks run on every bind.
    if (item.isReloadAnimationRequired()) {
      ViewAnimations.startRotation(binding.btnRefresh.getContext(), binding.btnRefresh);
    }

    if (!item.isVisibleReload()) {
      ViewAnimations.stopRepeat(binding.btnRefresh);
    }

    // Set on every bind, so a refresh click always refers to the current item.
    binding.btnRefresh.setOnClickListener(view -> bind$lambda$5(this, item, view));
  }

  public static final void onMoreClick$lambda$1(QueueParticipantsHeaderViewHolder this$0, QueueListVm $item, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter($item, "$item");
    this$0.showMenu($item);
  }

  /**
   * Runs from the posted callback and returns the list to its first participant.
   */
  public static final void bind$lambda$4$lambda$3(QueueParticipantsHeaderBinding this_with) {
    Intrinsics.checkNotNullParameter(this_with, "$this_with");
    this_with.rcQueueParticipants.scrollToPosition(0);
  }

  /**
   * Starts the rotation on the clicked view right away, then asks the listener to refresh this
   * line.
   */
  public static final void bind$lambda$5(QueueParticipantsHeaderViewHolder this$0, QueueListVm $item, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter($item, "$item");
    ViewAnimations.startRotation(it.getContext(), it);
    this$0.listener.onRefreshLine($item);
  }

  /**
   * Maps the chosen entry to a listener call, passing the menu item id. Call-all, remove-all,
   * pre-notify and transfer-all also get the line's count, while call-next and send-message do
   * not. Returning false reports the click as not consumed, and unknown ids do nothing.
   */
  public static final boolean showMenu$lambda$6(QueueParticipantsHeaderViewHolder this$0, QueueListVm $item, MenuItem it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter($item, "$item");
    switch (it.getItemId()) {
    case com.garvenex.android.R.id.menu_qp_call_all:
      this$0.listener.onCallAll($item, it.getItemId(), $item.getCount());
      break;
    case com.garvenex.android.R.id.menu_qp_call_batch:
      this$0.listener.onCallNext($item, it.getItemId());
      break;
    case com.garvenex.android.R.id.menu_qp_remove_all:
      this$0.listener.onRemoveAll($item, it.getItemId(), $item.getCount());
      break;
    case com.garvenex.android.R.id.menu_qp_send_custom_alert_to_all:
      this$0.listener.onSendMessage($item, it.getItemId());
      break;
    case com.garvenex.android.R.id.menu_qp_send_notification_to_all:
      this$0.listener.onPreNotifyAll($item, it.getItemId(), $item.getCount());
      break;
    case com.garvenex.android.R.id.menu_qp_transfer_all:
      this$0.listener.onTransferAll($item, it.getItemId(), $item.getCount());
      break;
    default:
      break;
    }

    return false;
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }

  /** Lazily binds the header views to the holder's item view. */
  public static final class BindingInitializer extends Lambda<ViewBinding> implements Function0<ViewBinding> {
    public final RecyclerView.ViewHolder holder;

    public BindingInitializer(RecyclerView.ViewHolder holder) {
      super(0);
      this.holder = holder;
    }

    /**
     * Called once by the lazy holder, then the same binding is reused.
     */
    @Override
    public final ViewBinding invoke() {
      View itemView = holder.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
      return QueueParticipantsHeaderBinding.bind(itemView);
    }
  }

  /** Called with the previous and current list after the adapter commits a new list. */
  public static final class ListChangedCallback extends Lambda implements Function2 {
    public final QueueParticipantsHeaderViewHolder holder;

    public ListChangedCallback(QueueParticipantsHeaderViewHolder holder) {
      super(2);
      this.holder = holder;
    }

    public final void onListChanged(List<QueueParticipant> previousList, List<QueueParticipant> currentList) {
      Intrinsics.checkNotNullParameter(previousList, "$noName_0");
      Intrinsics.checkNotNullParameter(currentList, "currentList");
      access$hideProgress(holder, currentList);
    }

    @Override
    public Object invoke(Object previousList, Object currentList) {
      onListChanged((List) previousList, (List) currentList);
      return Unit.INSTANCE;
    }
  }
}
