/*
 * Lists the item modifiers of a business profile and lets the user open, add, edit or delete them
 * in ItemModifierDetailActivity. The profile and any preselected modifiers come from intent extras
 * and are read lazily, and the data is kept in a SelectedModifiersViewModel from the activity's
 * ViewModelStore. onCreate asks the view model to load, sets up the views and observes its state:
 * Success fills the list, Loading toggles the progress bar, Failure shows a snackbar. Results from
 * the detail screen update the view model's selection. Back and Up return the adapter's selected
 * items.
 */
package com.garvenex.v2.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.appcompat.app.ActionBar;
import unnamed.BaseActivity;
import unnamed.BusinessProfile;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemModifierVM;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.ModifiersAdapter;
import unnamed.SelectedModifiersViewModel;
import kotlin.jvm.internal.Reflection;
import unnamed.Resource;
import unnamed.ViewModelFactoryImpl;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelLazy;
import unnamed.GarveNexUtils;

public final  class ItemModifiersActivity extends BaseActivity implements ModifiersAdapter.OnModifierClickListener {

    /**
     * Launch helpers for this activity.
     */
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Bit 4 of the mask marks the list argument as omitted. For example, i = 4 replaces it
         * with an empty list before delegating to start.
         */
        public static /* synthetic */ void startDefault(ItemModifiersActivity.Companion companion, Activity activity, BusinessProfile businessProfile, List list, int i, Object obj) {
            if ((i & 4) != 0) {
                list = CollectionsKt.emptyList();
            }
            companion.start(activity, businessProfile, list);
        }

        public final void start(Activity context, BusinessProfile bpdto, List<ItemModifierVM> selectedModifiers) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, ItemModifiersActivity.class);
            // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so if an instance already exists in the
            // task, the activities above it are cleared instead of a new instance being stacked.
            intent.setFlags(67108864);
            intent.putExtra("bpdto", bpdto);
            // With a null list no extra is written, and the activity then reads an empty list.
            if (selectedModifiers != null) {
                intent.putParcelableArrayListExtra("selected_item_modifiers", new ArrayList<>(selectedModifiers));
            }
            // The caller receives the chosen modifiers under request code 2008 in the
            // "selected_item_modifiers" extra.
            context.startActivityForResult(intent, 2008);
        }
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Maps a view id to the view found for it, filled by findCachedView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Each Lazy computes its value on the first getValue call and keeps it, so the intent extras
     * are read at most once and only after the activity is running.
     */
    public final  Lazy bpdtoLazy;
    public final  Lazy businessIdLazy;
    public final  Lazy selectedModifiersLazy;
    public final  Lazy viewModelLazy;
    public final  Lazy adapterLazy;

    public ItemModifiersActivity() {
        this.bpdtoLazy =
                 LazyKt.lazy(new Function0<BusinessProfile>() {

                    @Override
                    public final  BusinessProfile invoke() {
                        Intent intent = getIntent();
                        // A missing extra gives a null profile, which the other lazies and the
                        // detail launches must tolerate.
                        return intent == null ? null : (BusinessProfile) intent.getParcelableExtra("bpdto");
                    }
                });
        this.businessIdLazy =
                 LazyKt.lazy(new Function0<String>() {

                    @Override
                    public final  String invoke() {
                         BusinessProfile bpdto = getBpdto();
                         String businessId = null;
                        String id = bpdto == null ? null : bpdto.getId();
                        // Falls back to "" when there is no profile or it has no id, so this value
                        // is never null.
                        businessId = id == null ? "" : id;
                        return businessId;
                    }
                });
        this.selectedModifiersLazy =
                 LazyKt.lazy(new Function0<List<? extends ItemModifierVM>>() {

                    @Override
                    public final  List<ItemModifierVM> invoke() {
                         Intent intent = getIntent();
                         List selectedModifiers = null;
                        if (intent != null) {
                            selectedModifiers = intent.getParcelableArrayListExtra("selected_item_modifiers");
                        }
                        // A missing extra becomes an empty list, so callers never see null.
                        selectedModifiers = selectedModifiers == null ? CollectionsKt.emptyList() : selectedModifiers;
                        return selectedModifiers;
                    }
                });
        Function0<ViewModelProvider.Factory> viewModelFactory =  new Function0<ViewModelProvider.Factory>() {

            @Override
            public final ViewModelProvider.Factory invoke() {
                 // The factory is built from this activity, so view model creation can use the
                 // activity's state.
                 ViewModelFactory activityViewModelFactory =  new ViewModelFactory(ItemModifiersActivity.this);
                return new ViewModelFactoryImpl<>(activityViewModelFactory);
            }
        };
        // ViewModelLazy looks up or creates the SelectedModifiersViewModel in the store supplied
        // by ViewModelStoreLambda, using the factory above and the default creation extras.
        // Repeated getViewModel calls therefore return the same instance.
        this.viewModelLazy =
                 new ViewModelLazy<>(
                        Reflection.getOrCreateKotlinClass(SelectedModifiersViewModel.class),
                         new ViewModelStoreLambda(this),
                        viewModelFactory,
                         new ViewModelCreationExtrasLambda(null, this));
        this.adapterLazy =
                 LazyKt.lazy(new Function0<ModifiersAdapter>() {

                    @Override
                    public final  ModifiersAdapter invoke() {
                        // The activity is the adapter's click listener, so row taps arrive in
                        // onModifierClicked.
                        return new ModifiersAdapter(ItemModifiersActivity.this);
                    }
                });
    }

    /**
     * Static forwarders to the instance getters, and each one triggers its lazy on the first call.
     */
    public static final BusinessProfile getBpdtoOf(ItemModifiersActivity activity) {
        return activity.getBpdto();
    }

    public static final String getBpdtoIdOf(ItemModifiersActivity activity) {
        return activity.getBpdtoId();
    }

    public static final List<ItemModifierVM> getSelectedModifiersOf(ItemModifiersActivity activity) {
        return activity.getSelectedModifiers();
    }

    public final  ModifiersAdapter getModifiersAdapter() {
        return (ModifiersAdapter) this.adapterLazy.getValue();
    }

    /**
     * Dispatches on the state type. Loading shows the progress bar when isLoading is true (0,
     * VISIBLE) and hides it otherwise (8, GONE). Failure shows the throwable's message in a
     * snackbar. Any other type is ignored.
     */
    public static final  void observeState(ItemModifiersActivity activity, Resource<?> resource) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (resource instanceof Resource.Success) {
            activity.showModifiers((List) ((Resource.Success) resource).getElement());
        } else if (resource instanceof Resource.Loading) {
             ProgressBar progressBar = (ProgressBar) activity.findCachedView(R.id.progress_item_modifiers);
            Intrinsics.checkNotNullExpressionValue(progressBar, "progress_item_modifiers");
            progressBar.setVisibility(((Resource.Loading) resource).isLoading() ? 0 : 8);
        } else if (resource instanceof Resource.Failure) {
            GarveNexUtils.showSnackbarWithCallback((ConstraintLayout) activity.findCachedView(R.id.clItemModifiers), ((Resource.Failure) resource).getThrowable().getMessage(), null);
        }
    }

    public static final  void onAddClicked(ItemModifiersActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Passing a null modifier opens the detail screen for a new modifier.
        ItemModifierDetailActivity.Companion.launch(activity, activity.getBpdto(), null);
    }

    @Override
    public void onModifierClicked( ItemModifierVM modifier) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        // Passing the tapped modifier opens the detail screen for that existing modifier.
        ItemModifierDetailActivity.Companion.launch(this, getBpdto(), modifier);
    }

    public final  BusinessProfile getBpdto() {
        return (BusinessProfile) this.bpdtoLazy.getValue();
    }

    public final  String getBpdtoId() {
        return (String) this.businessIdLazy.getValue();
    }

    public final  List<ItemModifierVM> getSelectedModifiers() {
        return (List) this.selectedModifiersLazy.getValue();
    }

    public final  SelectedModifiersViewModel getViewModel() {
        return (SelectedModifiersViewModel) this.viewModelLazy.getValue();
    }

    /**
     * With an empty list the RecyclerView is hidden and the three empty-state views are shown.
     * With three items it is the other way round.
     */
    public final  void showModifiers(List<ItemModifierVM> items) {
         RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rvItemModifiers);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_item_modifiers");
        recyclerView.setVisibility(items.isEmpty() ? 8 : 0);
         ImageView imageView = (ImageView) findCachedView(R.id.emptyCategories);
        Intrinsics.checkNotNullExpressionValue(imageView, "iv_empty_categories");
        imageView.setVisibility(items.isEmpty() ? 0 : 8);
         TextView textView = (TextView) findCachedView(R.id.emptyCategory);
        Intrinsics.checkNotNullExpressionValue(textView, "txt_empty_categories");
        textView.setVisibility(items.isEmpty() ? 0 : 8);
         TextView textView2 = (TextView) findCachedView(R.id.emptyCategorySubtitle);
        Intrinsics.checkNotNullExpressionValue(textView2, "txt_empty_categories_sub");
        textView2.setVisibility(items.isEmpty() ? 0 : 8);
        // An empty list is submitted too, so no old rows stay behind the empty-state views.
        getModifiersAdapter().submitList(items);
    }

    /**
     * Must run after setContentView, because findCachedView looks the views up in the inflated
     * layout.
     */
    public final  void setupViews() {
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ((ImageButton) findCachedView(R.id.addFab)).setOnClickListener(view -> onAddClicked(this, view));
        ((RecyclerView) findCachedView(R.id.rvItemModifiers)).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) findCachedView(R.id.rvItemModifiers)).setAdapter(getModifiersAdapter());
    }

    public final  void observeViewModel() {
        // The observer is tied to this activity's lifecycle, so state changes are handled only
        // while the activity is active.
        getViewModel().getModifiersState().observe(this, resource -> observeState(this, resource));
    }

    @Override
    public void onActivityResult(int requestCode,  int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String modifierName = null;
        List<ItemModifierVM> items;
        // Only RESULT_OK (-1) results with data under request code 3008 are handled, and
        // everything else is ignored.
        if (resultCode == -1 && data != null && requestCode == 3008) {
            modifierName = data.getStringExtra("deleted_item_modifier");
            // A missing or empty deleted-name extra means the detail screen returned a modifier to
            // add or replace.
            if (modifierName == null || modifierName.length() == 0) {
                ItemModifierVM selectedModifier = (ItemModifierVM) data.getParcelableExtra("selected_item_modifier");
                if (selectedModifier != null) {
                    SelectedModifiersViewModel viewModel = getViewModel();
                    items = getViewModel().getSelectedModifiers();
                     Collection destination = new ArrayList();
                     Iterator<?> iterator = items.iterator();
                    while (iterator.hasNext()) {
                         Object element = iterator.next();
                        // Any entry with the same name is dropped and the returned modifier is
                        // appended. For example, [A, B, C] with an edited B gives [A, C, B'].
                        if (!Intrinsics.areEqual(selectedModifier.getName(), ((ItemModifierVM) element).getName())) {
                            destination.add(element);
                        }
                    }
                    viewModel.setSelectedModifiers(CollectionsKt.plus(destination, selectedModifier));
                }
            } else {
                SelectedModifiersViewModel viewModel = getViewModel();
                items = getViewModel().getSelectedModifiers();
                 Collection destination = new ArrayList();
                 Iterator<?> iterator = items.iterator();
                while (iterator.hasNext()) {
                     Object element = iterator.next();
                    // Deletion compares the extra's value with each entry's getIdModifier. For
                    // example, "7" removes every entry whose id is "7".
                    if (!Intrinsics.areEqual(modifierName, ((ItemModifierVM) element).getIdModifier())) {
                        destination.add(element);
                    }
                }
                viewModel.setSelectedModifiers((List) destination);
            }
            // The flag makes the view model load the list again, for example after a modifier was
            // changed on the server side.
            if (data.getBooleanExtra("refresh_list_flag", false)) {
                getViewModel().loadModifiers();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result is built from the adapter's selection, not from the view model's selected
        // list.
        List selectedList = getModifiersAdapter().getSelectedItems();
        Intent data = new Intent();
        data.putParcelableArrayListExtra("selected_item_modifiers", new ArrayList(selectedList));
        // -1 is RESULT_OK, returned even if the selection did not change.
        setResult(-1, data);
        finish();
    }

    @Override
    public void onCreate( Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_item_modifiers);
        // Loading is requested before the views exist. Its results reach the screen only through
        // the observer registered in observeViewModel.
        getViewModel().loadModifiers();
        setupViews();
        observeViewModel();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * A view found by id is cached for later calls. A missing id is not cached, so it is looked up
     * again next time, and the method returns null for it.
     */
    public  View findCachedView(int i) {
         Map map = this.viewCache;
         Object obj = map.get(Integer.valueOf(i));
        if (obj == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                map.put(Integer.valueOf(i), findViewById);
                obj = findViewById;
            } else {
                obj = null;
            }
        }
        return (View) obj;
    }
}
