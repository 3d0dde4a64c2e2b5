/*
 * Edits one queue option group: a name field, a list of options whose starred flag marks them as
 * chosen, plus save and delete buttons. Intent extras are read lazily, and the
 * QueueOptionViewModel is created lazily in the activity's own ViewModelStore through the three
 * producer classes. onCreate inflates the layout, wires the views and then subscribes to the view
 * model's streams. A loaded group fills the list, a successful submit returns the starred options
 * to the caller, and a completion finishes with RESULT_OK. Callers launch the screen with
 * Companion.start, which starts it for a result with request code 50.
 */
package com.garvenex.v2.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.BaseActivity;
import unnamed.BpQueueOptionVM;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.LineOptionViewDTO;
import unnamed.OptionAdapter;
import unnamed.OptionsVM;
import unnamed.QueueOptionDTO;
import unnamed.QueueOptionViewModel;
import kotlin.jvm.internal.Reflection;
import unnamed.Resource;
import unnamed.ResourceUtils;
import kotlin.text.StringsKt;
import unnamed.ViewExtensionsKt;
import unnamed.ViewModelFactoryImpl;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import unnamed.GarveNexUtils;

public final class BPQueueOptionDetailsActivity extends BaseActivity implements OptionAdapter.Listener<OptionsVM> {

    /**
     * Static entry point for launching the screen with its extras.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Applies the default values for the arguments whose bits are set in i
        public static /* synthetic */ void start$default(
                Companion companion, Activity activity, String bpId, String optionId, BpQueueOptionVM item, boolean fromLine,
                int i, Object object) {
            // Bit 4 is the third parameter, bit 8 the fourth and bit 16 the fifth. For example, i
            // = 12 nulls optionId and item but keeps the passed fromLine.
            if ((i & 4) != 0) {
                optionId = null;
            }
            if ((i & 8) != 0) {
                item = null;
            }
            if ((i & 16) != 0) {
                fromLine = false;
            }
            companion.start(activity, bpId, optionId, item, fromLine);
        }

        /**
         * Only context and bpId are required; optionId, item and fromLine may be null or false,
         * and the activity treats those as a new option group.
         */
        public final void start(
                Activity context, String bpId, String optionId, BpQueueOptionVM item, boolean fromLine) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            Intent intent = new Intent(context, BPQueueOptionDetailsActivity.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, an existing instance above the caller
            // is reused instead of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("bpId", bpId);
            intent.putExtra("id", optionId);
            intent.putExtra("selected_item_option", item);
            intent.putExtra("isFromLineParticipants", fromLine);
            // The result comes back to the caller's onActivityResult with request code 50, either
            // RESULT_OK with a "selected_item_option" extra or RESULT_CANCELED.
            context.startActivityForResult(intent, 50);
        }
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final Lazy bpIdLazyValue;
    public final Lazy optionIdLazyValue;
    public final Lazy fromLineParticipantsLazyValue;
    public final Lazy selectedItemOptionLazyValue;
    public final Lazy viewModelLazyValue;
    public final Lazy adapterLazyValue;
    /**
     * Holds views found by findCachedViewById so that repeated lookups skip findViewById; entries
     * are never removed.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    /**
     * All delegates are lazy, so the intent is read only on first access, after the activity has
     * been given its intent rather than at construction time.
     */
    public BPQueueOptionDetailsActivity() {
        // A missing intent or extra yields "", never null.
        Lazy bpId$delegate = LazyKt.lazy(() -> {
            Intent intent = getIntent();
            String bpId = "";
            if (intent != null) {
                String stringExtra = intent.getStringExtra("bpId");
                if (stringExtra != null) {
                    bpId = stringExtra;
                }
            }
            return bpId;
        });
        bpIdLazyValue = bpId$delegate;
        // Stays null when no id was passed, which setupViews reads as a new option group and uses
        // to hide delete.
        Lazy optionId$delegate = LazyKt.lazy(() -> {
            Intent intent = getIntent();
            if (intent == null) {
                return null;
            }
            return intent.getStringExtra("id");
        });
        optionIdLazyValue = optionId$delegate;
        // Falls back to false when the extra is absent.
        Lazy fromLineParticipants$delegate = LazyKt.lazy(
                () -> getIntent().getBooleanExtra("isFromLineParticipants", false));
        fromLineParticipantsLazyValue = fromLineParticipants$delegate;
        Lazy lazyValue = LazyKt.lazy(() -> {
            Intent intent = getIntent();
            if (intent == null) {
                return null;
            }
            // The option group the caller had selected; its options are later used to pre-star
            // matching loaded options.
            return (BpQueueOptionVM) intent.getParcelableExtra("selected_item_option");
        });
        selectedItemOptionLazyValue = lazyValue;
        BPQueueOptionDetailsActivity this_ = this;
        // The factory wraps the initializer, so the view model is built with this activity's bp id
        // and option id.
        Function0<ViewModelProvider.Factory> viewModelFactoryProducer = () -> new ViewModelFactoryImpl<>(
                new BPQueueOptionDetailsActivity$ViewModelInitializer(this_)
        );
        // The last argument is built with a null producer, so the activity's default creation
        // extras are used.
        viewModelLazyValue = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(QueueOptionViewModel.class),
                new BPQueueOptionDetailsActivity$ViewModelStoreProducer(this_),
                viewModelFactoryProducer,
                new BPQueueOptionDetailsActivity$CreationExtrasProducer(null, this_)
        );
        // The adapter reports additions and removals back to this activity as its listener, and it
        // also receives the line-participants flag.
        Lazy adapter$delegate = LazyKt.lazy(
                () -> new OptionAdapter(this_, access$isFromLineParticipants(this_)));
        this.adapterLazyValue = adapter$delegate;
    }

    /**
     * Static bridges that let the separate initializer and adapter lambdas read the lazy values.
     */
    public static final String access$getBpId(BPQueueOptionDetailsActivity activity) {
        return activity.getBpId();
    }

    public static final String access$getOptionId(BPQueueOptionDetailsActivity activity) {
        return activity.getOptionId();
    }

    public static final boolean access$isFromLineParticipants(BPQueueOptionDetailsActivity activity) {
        return activity.isFromLineParticipants();
    }

    /**
     * The getters unwrap the lazy delegates; the first call computes and caches the value.
     */
    public final String getBpId() {
        return (String) bpIdLazyValue.getValue();
    }

    public final String getOptionId() {
        return (String) optionIdLazyValue.getValue();
    }

    public final boolean isFromLineParticipants() {
        return ((Boolean) fromLineParticipantsLazyValue.getValue()).booleanValue();
    }

    public final BpQueueOptionVM getSelectedItemOption() {
        return (BpQueueOptionVM) selectedItemOptionLazyValue.getValue();
    }

    public final QueueOptionViewModel getViewModel() {
        return (QueueOptionViewModel) viewModelLazyValue.getValue();
    }

    public final OptionAdapter getAdapter() {
        return (OptionAdapter) adapterLazyValue.getValue();
    }

    /**
     * setContentView must run before setupViews, because findCachedViewById returns null for views
     * that are not yet inflated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_option_detail);
        setupViews();
        observeViewModel();
    }

    /**
     * Registers observers bound to this activity's lifecycle. The three Resource streams share one
     * pattern: Loading toggles the progress bar, and Failure shows the throwable's message in a
     * snackbar on the parent layout.
     */
    public final void observeViewModel() {
        final BPQueueOptionDetailsActivity this_ = this;
        getViewModel().getSubmitState().observe(this, it -> {
            if (it instanceof Resource.Success) {
                // A successful submit ends the screen with the saved group.
                QueueOptionDTO queueOptionDto = (QueueOptionDTO) ((Resource.Success) it).getElement();
                finishWithOptionGroup(queueOptionDto);
            } else if (it instanceof Resource.Loading) {
                ProgressBar progressBar = (ProgressBar) findCachedViewById(R.id.progress_item_option_detail);
                Intrinsics.checkNotNullExpressionValue(progressBar, "progress_item_option_detail");
                progressBar.setVisibility(((Resource.Loading) it).isLoading() ? View.VISIBLE : View.GONE);
            } else if (it instanceof Resource.Failure) {
                ConstraintLayout parentActivityBpQueueDetail =
                        (ConstraintLayout) findCachedViewById(R.id.parent_activity_bp_queue_detail);
                GarveNexUtils.showSnackbarWithCallback(
                        parentActivityBpQueueDetail,
                        ((Resource.Failure) it).getThrowable().getMessage(), null
                );
            }
        });
        getViewModel().getLoadState().observe(this_, it -> {
            if (it instanceof Resource.Success) {
                // The loaded group replaces the name fields and the list contents.
                final BpQueueOptionVM allItemOptionQueueOptions = (BpQueueOptionVM) ((Resource.Success) it).getElement();
                applySelectedOption(allItemOptionQueueOptions);
            } else if (it instanceof Resource.Loading) {
                ProgressBar progressBar = (ProgressBar) findCachedViewById(R.id.progress_item_option_detail);
                Intrinsics.checkNotNullExpressionValue(progressBar, "progress_item_option_detail");
                progressBar.setVisibility(((Resource.Loading) it).isLoading() ? View.VISIBLE : View.GONE);
            } else if (it instanceof Resource.Failure) {
                ConstraintLayout parentActivityBpQueueDetail =
                        (ConstraintLayout) findCachedViewById(R.id.parent_activity_bp_queue_detail);
                GarveNexUtils.showSnackbarWithCallback(
                        parentActivityBpQueueDetail,
                        ((Resource.Failure) it).getThrowable().getMessage(), null
                );
            }
        });
        getViewModel().getCompletionState().observe(this_, it -> {
            if (it instanceof Resource.Success) {
                // The completion value is unwrapped from a boxed Boolean.
                finishWithResult((
                        (Boolean) ((Resource.Success) it).getElement())
                        .booleanValue());
            } else if (it instanceof Resource.Loading) {
                ProgressBar progressBar = (ProgressBar) findCachedViewById(R.id.progress_item_option_detail);
                Intrinsics.checkNotNullExpressionValue(progressBar, "progress_item_option_detail");
                progressBar.setVisibility(((Resource.Loading) it).isLoading() ? View.VISIBLE : View.GONE);
            } else if (it instanceof Resource.Failure) {
                ConstraintLayout parentActivityBpQueueDetail =
                        (ConstraintLayout) findCachedViewById(R.id.parent_activity_bp_queue_detail);
                GarveNexUtils.showSnackbarWithCallback(
                        parentActivityBpQueueDetail,
                        ((Resource.Failure) it).getThrowable().getMessage(), null
                );
            }
        });
        // An empty name puts an error on the name field.
        getViewModel().getNameEmptyState().observe(this_, it -> {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            if (it.booleanValue()) {
                ((EditText) findCachedViewById(R.id.et_option_set_name))
                        .setError(ResourceUtils.getString(R.string.msg_error_empty_field));
                // Resetting the flag keeps the error from being set again when the value is
                // redelivered, for example to a new observer after recreation.
                getViewModel().setNameEmpty(false);
            }
        });
        // Unlike the Resource failures, this snackbar is anchored on layout_item_option_detail.
        getViewModel().getErrorMessage().observe(this_, it -> {
            if (it != null) {
                ConstraintLayout parentActivityBpQueueDetail =
                        (ConstraintLayout) findCachedViewById(R.id.layout_item_option_detail);
                GarveNexUtils.showSnackbarWithCallback(parentActivityBpQueueDetail, it, null);
                // Clearing the message stops the same snackbar from reappearing when LiveData
                // redelivers its last value.
                getViewModel().setErrorMessage(null);
            }
        });
    }

    /**
     * Configures the toolbar, fields, list and buttons from the intent extras alone; loaded data
     * later overwrites the names through applySelectedOption.
     */
    public final void setupViews() {
        setSupportActionBar((Toolbar) findCachedViewById(R.id.toolbar_item_option_detail));
        ActionBar it = getSupportActionBar();
        if (it != null) {
            // The up arrow appears only in the line-participants flow.
            it.setDisplayHomeAsUpEnabled(isFromLineParticipants());
        }
        BpQueueOptionVM selectedOption = getSelectedItemOption();
        String optionName;
        // A missing selected option or a null name both become "".
        if (selectedOption == null || (optionName = selectedOption.getName()) == null) {
            optionName = "";
        }
        ((EditText) findCachedViewById(R.id.et_option_set_name)).setText(optionName);
        // Outside the line-participants flow the name is editable.
        if (!isFromLineParticipants()) {
            View optionSetNameView = findCachedViewById(R.id.et_option_set_name);
            Intrinsics.checkNotNullExpressionValue(optionSetNameView, "et_option_set_name");
            ViewExtensionsKt.show(optionSetNameView);
        } else {
            // INVISIBLE: the field keeps its space in the layout, unlike the GONE used for
            // the label.
            findCachedViewById(R.id.et_option_set_name).setVisibility(View.INVISIBLE);
        }
        TextView textView = (TextView) findCachedViewById(R.id.txt_option_name);
        BpQueueOptionVM selectedItemOption = getSelectedItemOption();
        String str = "";
        if (selectedItemOption != null) {
            String name = selectedItemOption.getName();
            if (name != null) {
                str = name;
            }
        }
        textView.setText(str);
        View optionNameView = findCachedViewById(R.id.txt_option_name);
        Intrinsics.checkNotNullExpressionValue(optionNameView, "txt_option_name");
        // The read-only label is the line-participants counterpart of the editable field.
        optionNameView.setVisibility(isFromLineParticipants() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rv_item_option_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(getAdapter());
        // The list starts empty until the load state delivers options.
        getAdapter().setItems(CollectionsKt.<OptionsVM>emptyList());
        ((Button) findCachedViewById(R.id.btn_item_option_detail_back)).setOnClickListener(view -> onBackPressed());
        ((Button) findCachedViewById(R.id.btn_item_option_detail_save)).setOnClickListener(view -> saveOption());
        View deleteButton = findCachedViewById(R.id.btn_delete_option_detail);
        Intrinsics.checkNotNullExpressionValue(deleteButton, "btn_delete_option_detail");
        String optionId = getOptionId();
        // Delete is shown only for an existing option (non-empty id) outside the line-participants
        // flow.
        deleteButton.setVisibility((optionId == null || optionId.length() == 0 || isFromLineParticipants()) ? View.GONE : View.VISIBLE);
        ((Button) findCachedViewById(R.id.btn_delete_option_detail)).setOnClickListener(view -> showDeleteDialog());
        // With the list empty here, this leaves save dimmed and disabled.
        updateSaveButton();
    }

    /**
     * Shows a loaded group and pre-stars its options. For each option of the intent's selected
     * item, the first loaded option with the same id, compared ignoring case, is starred. For
     * example, selected ids ["A1"] against loaded ids ["a1", "b2"] stars only "a1". Two null ids
     * also count as equal here.
     */
    public final void applySelectedOption(BpQueueOptionVM bpQueueOptionsVM) {
        ((EditText) findCachedViewById(R.id.et_option_set_name))
                .setText(bpQueueOptionsVM.getName());

        ((TextView) findCachedViewById(R.id.txt_option_name)).setText(bpQueueOptionsVM.getName());

        BpQueueOptionVM selectedItemOption = getSelectedItemOption();
        if (selectedItemOption != null) {
            // Mark the loaded options that were selected before
            for (OptionsVM optionsVM : selectedItemOption.getOptions()) {
                OptionsVM itemOption = null;
                for (OptionsVM candidate : bpQueueOptionsVM.getOptions()) {
                    if (StringsKt.equals(candidate.getId(), optionsVM.getId(), true)) {
                        itemOption = candidate;
                        break;
                    }
                }
                if (itemOption != null) {
                    itemOption.setStarred(true);
                }
            }
        }
        // Replaces the adapter's list with the loaded options, starred flags included, and then
        // refreshes the save button for the new size.
        getAdapter().setItems(bpQueueOptionsVM.getOptions());
        updateSaveButton();
    }

    /**
     * Used for up navigation; the caller receives RESULT_CANCELED with an empty intent.
     */
    public final void finishWithCancel() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * Returns the saved group to the caller, keeping only the starred options. If the saved group
     * has no id, the method returns without finishing and the screen stays open.
     */
    public final void finishWithOptionGroup(QueueOptionDTO queueOptionDto) {
        String groupId = queueOptionDto.getId();
        if (groupId == null) {
            return;
        }
        // Starred items come from the adapter's live list, so options added in this session are
        // included.
        ArrayList<OptionsVM> selectedItems = new ArrayList<>();
        for (OptionsVM item : getAdapter().getItems()) {
            if (item.starred) {
                selectedItems.add(item);
            }
        }
        // The capacity is the list size, and 10 for a non-Collection.
        Collection<String> selectedNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
        for (OptionsVM item : selectedItems) {
            selectedNames.add(item.getName());
        }
        Iterable<LineOptionViewDTO> optionsGroups = queueOptionDto.getOptionsGroups();
        ArrayList<OptionsVM> allItemOptions;
        if (optionsGroups == null) {
            allItemOptions = null;
        } else {
            // Keep only the option groups whose names are selected in the list
            ArrayList<LineOptionViewDTO> matchingGroups = new ArrayList<>();
            for (LineOptionViewDTO group : optionsGroups) {
                // Groups are matched by name, not by id. For example, starred names "Red" and
                // "Blue" against groups Red(g1) and Green(g2) keep only Red(g1). Several groups
                // with one selected name are all kept.
                if (selectedNames.contains(group.getName())) {
                    matchingGroups.add(group);
                }
            }
            allItemOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matchingGroups, 10));
            for (LineOptionViewDTO group : matchingGroups) {
                String optionId = group.getId();
                String name = group.getName();
                if (name == null) {
                    name = "";
                }
                // The server's group id is paired with its name, and a null name becomes "".
                allItemOptions.add(new OptionsVM(name, optionId));
            }
        }
        // 0: the count of chosen options (the fifth constructor argument) starts at 0.
        BpQueueOptionVM result = new BpQueueOptionVM(groupId, queueOptionDto.getBpId(),
                queueOptionDto.getName(), allItemOptions == null ? CollectionsKt.<OptionsVM>emptyList() : allItemOptions,
                0);

        Intent resultIntent = new Intent();
        // Uses the same key the caller passed in, so the caller reads back an updated version of
        // its own item.
        resultIntent.putExtra("selected_item_option", result);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Closes the delete dialog without changing anything.
     */
    public static final void dismissDialog(Dialog dialog, View v) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
    }

    /**
     * Dismisses the dialog first, then asks the view model to delete the current option.
     */
    public static final void confirmDelete(Dialog dialog, BPQueueOptionDetailsActivity activity, View v) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        dialog.dismiss();
        activity.getViewModel().deleteOption();
    }

    /**
     * Builds a confirmation dialog from a reused layout, with its action label changed to "done".
     * Because it is not cancelable, back presses and outside touches do not close it; only the two
     * buttons do.
     */
    public final void showDeleteDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_apply_job_warning);
        ((TextView) dialog.findViewById(R.id.txt_message))
                .setText(ResourceUtils.getString(R.string.deleting_this_option_group));
        ((TextView) dialog.findViewById(R.id.txt_update_profile))
                .setText(ResourceUtils.getString(R.string.btn_done));
        ((TextView) dialog.findViewById(R.id.cancel)).setOnClickListener(
                it -> dismissDialog(dialog, it));
        final BPQueueOptionDetailsActivity this_ = this;
        ((TextView) dialog.findViewById(R.id.txt_update_profile)).setOnClickListener(
                it -> confirmDelete(dialog, this_, it));
        dialog.show();
    }

    public final void saveOption() {
        // Leading and trailing spaces are trimmed, so a name of only spaces arrives as empty.
        String name = StringsKt.trim((CharSequence)
                ((EditText) findCachedViewById(R.id.et_option_set_name)).getText().toString()
        ).toString();
        ArrayList<OptionsVM> items = getAdapter().getItems();
        // Passes the adapter's own list object, not a copy, together with the trimmed name to the
        // view model.
        getViewModel().validateOptions(name, items);
    }

    /**
     * Appends a blank option at the end of the list; it is starred so that it counts as selected
     * when the result is built.
     */
    @Override
    public void onAddItem() {
        OptionsVM newItem = new OptionsVM("", null, 2, null);
        newItem.setStarred(true);
        // The size before insertion is the new item's index. For example, 3 items put the new one
        // at index 3.
        int position = getAdapter().getItems().size();
        getAdapter().getItems().add(position, newItem);
        getAdapter().notifyItemRangeInserted(position, 1);
        updateSaveButton();
    }

    /**
     * The adapter's listener callback for removing one option.
     */
    @Override
    public void onItemRemoved(OptionsVM item, int currentPosition) {
        final OptionsVM item_ = item;
        Intrinsics.checkNotNullParameter(item_, "item");
        // remove(Object) drops the first equal element, while the notification uses the adapter's
        // position; both must refer to the same row for the list and the view to stay in step.
        getAdapter().getItems().remove(item_);
        getAdapter().notifyItemRemoved(currentPosition);
        updateSaveButton();
    }

    /**
     * Keeps the save button in step with the list size after every change: an empty list dims it
     * to 0.3 alpha and disables it, and a non-empty list restores full alpha and enables it.
     */
    public final void updateSaveButton() {
        if (getAdapter().getItems().isEmpty()) {
            ((Button) findCachedViewById(R.id.btn_item_option_detail_save)).setAlpha(0.3f);
            ((Button) findCachedViewById(R.id.btn_item_option_detail_save)).setEnabled(false);
            return;
        }
        ((Button) findCachedViewById(R.id.btn_item_option_detail_save)).setAlpha(1.0f);
        ((Button) findCachedViewById(R.id.btn_item_option_detail_save)).setEnabled(true);
    }

    /**
     * Sends back the launching intent itself as result data with RESULT_OK, so the caller gets
     * back the extras it sent.
     */
    public final void finishWithResult(boolean success) {
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * Returning true marks the up navigation as handled after cancelling.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finishWithCancel();
        return true;
    }

    // Looks up a view by id, remembering views that were found
    public View findCachedViewById(int viewId) {
        Map<Integer, View> views = cachedViews;
        View view = views.get(viewId);
        // Misses are not cached, so a view that was absent, for example before inflation, is
        // looked up again on the next call.
        if (view == null) {
            view = findViewById(viewId);
            if (view == null) {
                return null;
            }
            views.put(viewId, view);
        }
        return view;
    }
}
