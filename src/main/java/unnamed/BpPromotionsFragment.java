/*
 * Shows a business profile's promotions in a swipe-refreshable list and hands user actions to a
 * presenter, which answers through the PromoCreationView callbacks. The arguments bundle built by
 * Factory.newInstance supplies the profile, read in onCreate, and the branch, read lazily.
 * onViewCreated wires the list, scroll paging and pull-to-refresh, then builds the presenter
 * around the same items list the adapter shows. Callbacks from the presenter are posted to the UI
 * thread and skipped while no activity is attached. The wizard and location-selection screens are
 * started for a result and handled in onActivityResult under request codes 74 and 14.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;
import com.garvenex.v2.ui.activities.BPPromoWizardActivity;
import com.garvenex.v2.ui.activities.BPSelectLocForActivationActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment displaying promotions.
 */
public final class BpPromotionsFragment extends Fragment
        implements PromotionsAdapter.ItemListener, PromoCreationView {

    // --- Companion object with Factory ---
    public static final BpPromotionsFragment.Factory FACTORY = new BpPromotionsFragment.Factory(null);

    // --- Fields ---
    public View rootView;
    /**
     * Maps view ids to views found under getView(); cleared in onDestroyView so views from a
     * destroyed hierarchy are not handed out again.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Set in onAttach and reset to null in onDetach, so it is null whenever the fragment is
     * detached.
     */
    public BpPromotionsFragment.InteractionListener listener;
    /**
     * Assigned only in onViewCreated, so it is null before the view exists.
     */
    public PromotionsPresenter presenter;
    /**
     * Read from the "selectable_list" argument; Factory.newInstance puts no such entry, so it
     * stays null for fragments built that way.
     */
    public SelectableOperations selectableList;
    /**
     * Read from the "bpdto" argument in onCreate; showPromoError does nothing while it is null.
     */
    public BusinessProfile bpDto;


    /**
     * The same list instance goes to the adapter and to the presenter, so items the presenter adds
     * are shown once the adapter is notified.
     */
    public final List<PromoItem> items = new ArrayList<>();
    /**
     * Created on first getAdapter call and registers this fragment as the adapter's item listener.
     */
    public final Lazy<PromotionsAdapter> adapter = LazyKt.lazy((new Function0<PromotionsAdapter>() {
        public final PromotionsAdapter invoke() {
            return new PromotionsAdapter(BpPromotionsFragment.this.items, BpPromotionsFragment.this);
        }
    }));

    /**
     * Read from the "branch" argument on first access and kept; null when the fragment has no
     * arguments.
     */
    public final Lazy<BranchDTO> branch = LazyKt.lazy((new Function0<BranchDTO>() {
        public final BranchDTO invoke() {
            Bundle bundle = BpPromotionsFragment.this.getArguments();
            return bundle != null ? (BranchDTO) bundle.getParcelable("branch") : null;
        }
    }));

    // --- Interaction listener ---
    public interface InteractionListener extends HostActivityCallbacks {
    }

    // --- View access helpers ---
    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Returns the cached view or looks it up under getView() and caches it; when the view is not
     * created or the id is absent it returns null without caching, so a later call retries.
     */
    public View findCachedView(int id) {
        View cachedView = viewCache.get(id);
        if (cachedView == null) {
            View fragmentView = getView();
            if (fragmentView == null) return null;
            View foundView = fragmentView.findViewById(id);
            if (foundView == null) return null;
            viewCache.put(id, foundView);
            return foundView;
        }
        return cachedView;
    }

    // --- Lifecycle ---
    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host activity must implement InteractionListener, otherwise attaching fails with a
        // RuntimeException.
        if (!(context instanceof BpPromotionsFragment.InteractionListener)) {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
        listener = (BpPromotionsFragment.InteractionListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        bpDto = args != null ? (BusinessProfile) args.getParcelable("bpdto") : null;
        Bundle selectionArgs = getArguments();
        selectableList = selectionArgs != null ? (SelectableOperations) selectionArgs.getParcelable("selectable_list")
                : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, which the framework adds the view to after
        // onCreateView returns.
        View root = inflater.inflate(R.layout.fragment_bp_promotions, container, false);
        setRootView(root);
        // Must follow setRootView, because getRootView throws while rootView is unset.
        bindAddButton();
        return getRootView();
    }

    public final void bindAddButton() {
        ImageButton addButton = (ImageButton) getRootView().findViewById(R.id.btn_add_promotion);
        if (addButton != null) {
            // The click goes to the presenter, which onViewCreated sets after this view is
            // returned.
            addButton.setOnClickListener(v -> onAddPromoClicked(BpPromotionsFragment.this, v));
        }
    }

    public static final void onAddPromoClicked(BpPromotionsFragment this$0, View v) {
        this$0.presenter.onAddPromotion();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new presenter is built in each onViewCreated, so the old one is torn down with its
        // view.
        presenter.onDestroy();
        clearViewCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        HostActivityCallbacks interactionListener = listener;
        if (interactionListener != null) {
            // The toolbar title is set only while a host listener is attached.
            interactionListener.setToolbarTitle(R.string.lbl_promotions);
        }

        // Each setup step looks the list up by id and silently skips when the layout lacks it.
        RecyclerView promotionsList = (RecyclerView) getRootView().findViewById(R.id.rv_promotions);
        if (promotionsList != null) {
            Context context = getContext();
            promotionsList.setLayoutManager(new LinearLayoutManager(context));
        }

        RecyclerView recyclerPromotions = (RecyclerView) getRootView().findViewById(R.id.rv_promotions);
        if (recyclerPromotions != null) {
            recyclerPromotions.setAdapter(getAdapter());
        }

        RecyclerView recyclerView = (RecyclerView) getRootView().findViewById(R.id.rv_promotions);
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    // Every scroll event that isListAtEnd accepts for this dy asks the presenter
                    // to load promotions for this fragment's branch.
                    if (GarveNexUtils.isListAtEnd(dy, (LinearLayoutManager) view.getLayoutManager())) {
                        loadForBranch();
                    }
                }

                public final void loadForBranch() {
                    PromotionsPresenter currentPresenter = BpPromotionsFragment.getPresenter(BpPromotionsFragment.this);
                    // Throws UninitializedPropertyAccessException naming "presenter" if a scroll
                    // arrives before the presenter exists.
                    if (currentPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        currentPresenter = null;
                    }

                    currentPresenter.loadByBranch(BpPromotionsFragment.getBranchFromItem(BpPromotionsFragment.this));
                }
            });
        }

        SwipeRefreshLayout colorSwipeRefresh = (SwipeRefreshLayout) getRootView().findViewById(R.id.swipe_refresh_promotions);
        if (colorSwipeRefresh != null) {
            int[] colors = GarveNexUtils.getProgressColors();
            // The colour array is copied and passed as the varargs array of resource ids.
            colorSwipeRefresh.setColorSchemeResources(Arrays.copyOf(colors, colors.length));
        }

        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) getRootView().findViewById(R.id.swipe_refresh_promotions);
        if (swipeRefresh != null) {
            swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.places_card_bg);
        }

        SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) getRootView().findViewById(R.id.swipe_refresh_promotions);
        if (pullToRefresh != null) {
            BpPromotionsFragment innerRefresh = this;
            // Pull-to-refresh reloads the promotions through the presenter.
            pullToRefresh.setOnRefreshListener(() -> BpPromotionsFragment.onRefreshRequested(innerRefresh));
        }

        List<PromoItem> promoItems = BpPromotionsFragment.this.items;
        BusinessProfile promoBusinessProfile = bpDto;
        BranchDTO promoBranch = getBranchData();
        // The hosting activity's screen width and height go to the presenter.
        ScreenDTO screenDTO = new ScreenDTO(ComponentProvider.getScreenWidth(getActivity()), ComponentProvider.getScreenHeight(getActivity()));
        Intrinsics.checkNotNullExpressionValue(screenDTO, "getScreenDTO(activity)");
        // The presenter is created only after the list, adapter and refresh layout are wired, so
        // any callbacks triggered by onRetry find them ready.
        PromotionPresenter promotionsPresenter = new PromotionPresenter(BpPromotionsFragment.this, promoItems, promoBusinessProfile, promoBranch, screenDTO);
        this.presenter = promotionsPresenter;
        if (promotionsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            promotionsPresenter = null;
        }

        promotionsPresenter.onRetry();
    }

    public static final void onRefreshRequested(BpPromotionsFragment this$0) {
        this$0.presenter.loadPromotions();
    }

    // --- Adapter/branch access ---
    public final PromotionsAdapter getAdapter() {
        // The first call creates the adapter around the shared items list.
        return (PromotionsAdapter) adapter.getValue();
    }

    public final BranchDTO getBranchData() {
        return (BranchDTO) branch.getValue();
    }

    public final View getRootView() {
        View root = rootView;
        // Throws UninitializedPropertyAccessException until onCreateView has stored the inflated
        // view.
        if (root == null) Intrinsics.throwUninitializedPropertyAccessException("rootView");
        return root;
    }

    public final void setRootView(View view) {
        rootView = view;
    }

    // --- BP promo creation callbacks ---
    @Override
    public void showRemoveCard(BPPromoRemoteDTO bpPromoDTO,
                              BusinessProfile businessProfile) {
        // Opens the promo wizard with type 74 under request code 74; the result is handled in the
        // 74 branch of onActivityResult.
        Intrinsics.checkNotNullParameter(bpPromoDTO, "bpPromoDTO");
        Intent intent = new Intent(getContext(), BPPromoWizardActivity.class);
        // CLEAR_TOP reuses an existing wizard instance in the task, finishing any activities above
        // it, instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("bpdto", businessProfile);
        intent.putExtra("promoDto", bpPromoDTO);
        intent.putExtra("type", 74);
        startActivityForResult(intent, 74);
    }

    @Override
    public void showSavePromo(BPPromoRemoteDTO promoRemoteDTO,
                              BusinessProfile businessProfile) {
        Intent intent = new Intent(getContext(), BPPromoWizardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("promoDto", promoRemoteDTO);
        intent.putExtra("bpdto", businessProfile);
        // Type 6 selects a different wizard mode, but the request code is still 74, so both modes
        // share one result branch.
        intent.putExtra("type", 6);
        startActivityForResult(intent, 74);
    }

    @Override
    public void onItemSelected(PromoItem promoItem) {
        presenter.onItemSelected(promoItem);
    }

    @Override
    public void onItemDeleted(PromoItem item) {
        // A deleted item is passed to loadPromotionById rather than removed from the list here.
        presenter.loadPromotionById(item);
    }

    /**
     * progress and max are the first position and the count of the promotions just added to the
     * shared list.
     */
    @Override
    public void showProgress(int progress, int max) {
        // Example: with 10 items shown and 5 added, progress is 10 and max is 5, and the adapter
        // is told of inserts at positions 10 to 14.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> moveItemOnUi(BpPromotionsFragment.this, progress, max));
        }
    }

    @Override
    public void setLoading(boolean loading) {
        Activity activity = getActivity();
        if (activity != null) {
            // Drives the swipe-refresh spinner on the UI thread.
            activity.runOnUiThread(() -> setRefreshingState(BpPromotionsFragment.this, loading));
        }
    }

    @Override
    public void showError(int error) {
        Activity activity = getActivity();
        if (activity != null) {
            // The int is passed to notifyItemChanged as an item position, so only that row is
            // redrawn.
            activity.runOnUiThread(() -> notifyItemChangedOnUi(BpPromotionsFragment.this, error));
        }
    }

    public static final void notifyItemChangedOnUi(BpPromotionsFragment this$0, int position) {
        RecyclerView.Adapter<?> adapter = this$0.getAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void dismiss() {
        Activity activity = getActivity();
        if (activity != null) {
            // Redraws the whole list through notifyDataSetChanged.
            activity.runOnUiThread(() -> notifyAdapterChanged(BpPromotionsFragment.this));
        }
    }

    public static final void notifyAdapterChanged(BpPromotionsFragment this$0) {
        RecyclerView.Adapter<?> adapter = this$0.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        Activity activity = getActivity();
        if (activity != null) {
            // The flag controls the empty-state views: true shows the empty text and image, false
            // hides them.
            activity.runOnUiThread(() -> updateEmptyState(BpPromotionsFragment.this, enabled));
        }
    }

    @Override
    public void showMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        FragmentActivity activity = getActivity();
        // The snackbar is anchored on the root view and shown only while an activity is attached.
        if (activity != null) {
            GarveNexUtils.showSnackbarWithCallback(getRootView(), message, null);
        }
    }

    @Override
    public void showPromoError(BPPromoRemoteDTO promoRemoteDTO,
                               SelectableOperations selectableOperations) {
        Intrinsics.checkNotNullParameter(promoRemoteDTO, "promoRemoteDTO");
        Intrinsics.checkNotNullParameter(selectableOperations, "selectableOperations");
        BusinessProfile dto = bpDto;
        // Opens the location-selection screen with the selectable operations, profile and promo
        // under request code 14, only when a business profile was passed in.
        if (dto != null) {
            BpLocationSelectionState params = new BpLocationSelectionState(selectableOperations, dto, promoRemoteDTO, null, null, null, null, null, false, false, 14, null, false, false, false, false, false, false, false, false, null);
            Intent intent = new Intent(getContext(), BPSelectLocForActivationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("PARAMS", params);
            startActivityForResult(intent, 14);
        }
    }

    public static final void moveItemOnUi(BpPromotionsFragment this$0, int from, int to) {
        // from and to are the start position and the count that showProgress received.
        this$0.getAdapter().notifyRangeInserted(from, to);
    }

    public static final void setRefreshingState(BpPromotionsFragment this$0, boolean show) {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this$0.getRootView().findViewById(R.id.swipe_refresh_promotions);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(show);
        }
    }

    // --- Static accessors and UI-thread helpers ---
    public static final void updateEmptyState(BpPromotionsFragment this$0, boolean empty) {
        // Both empty-state views are expected in the layout; a missing one fails in the Intrinsics.checkNotNullExpressionValue
        // checks.
        TextView emptyText = (TextView) this$0.findCachedView(R.id.txt_empty_bp_promotions);
        Intrinsics.checkNotNullExpressionValue(emptyText, "txt_empty_bp_promotions");
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        ImageView emptyImg = (ImageView) this$0.findCachedView(R.id.img_vw_bp_promotions);
        Intrinsics.checkNotNullExpressionValue(emptyImg, "img_vw_bp_promotions");
        emptyImg.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public static final BranchDTO getBranchFromItem(BpPromotionsFragment this$0) {
        return this$0.getBranchData();
    }

    /**
     * Returns the field as it is, null before onViewCreated.
     */
    public static final PromotionsPresenter getPresenter(BpPromotionsFragment this$0) {
        return this$0.presenter;
    }

    public static final List getItems(BpPromotionsFragment this$0) {
        return this$0.items;
    }

    // --- Factory implementation ---
    public static final class Factory {
        public Factory() {
        }

        /**
         * The "bpdto" and "branch" keys are the same ones read in onCreate and by the branch lazy
         * value.
         */
        public final BpPromotionsFragment newInstance(BusinessProfile business,
                                                      BranchDTO branch2,
                                                      int type) {
            BpPromotionsFragment fragment = new BpPromotionsFragment();
            Bundle args = new Bundle();
            args.putParcelable("bpdto", business);
            args.putParcelable("branch", branch2);
            args.putInt("type", type);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Lets FACTORY be built with a null marker; it does nothing beyond the no-argument
         * constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 14 needs RESULT_OK and data; a missing "promo" extra fails the checkNotNull, and
        // the presenter is told only when a "selectable_list" extra is also present.
        if (requestCode == 14) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                SelectableOperations selectableListResult = (SelectableOperations) data.getParcelableExtra("selectable_list");
                Parcelable promoExtra = data.getParcelableExtra("promo");
                Intrinsics.checkNotNull(promoExtra);
                Intrinsics.checkNotNullExpressionValue(promoExtra, "data.getParcelableExtra<\u2026O>(Constants.PROMO_KEY)!!");
                BPPromoRemoteDTO dto = (BPPromoRemoteDTO) promoExtra;
                if (selectableListResult != null) {
                    PromotionsPresenter currentPresenter = presenter;
                    if (currentPresenter == null) Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    currentPresenter.onSelectableApplied(selectableListResult, dto);
                }
            }
        } else if (requestCode == 74 && resultCode == Activity.RESULT_OK && data != null) {
            BPPromoRemoteDTO updatedPromo = (BPPromoRemoteDTO) data.getParcelableExtra("promoDto");
            Unit result;
            if (updatedPromo == null) {
                result = null;
            } else {
                PromotionsPresenter presenter = this.presenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                }

                presenter.onPromotionUpdated(updatedPromo);
                result = Unit.INSTANCE;
            }

            // Example: the wizard returns without a promoDto, so result stays null, and
            // loadBranches then loadPromotions are called.
            if (result == null) {
                presenter.loadBranches();
            }

            presenter.loadPromotions();
        }
    }

}
