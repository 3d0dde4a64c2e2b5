/*
 * Wizard step that edits two tag fields, workplaces and positions, plus an industry summary, all
 * backed by the shared view model. bindContent wires each field through the WizardTagsController
 * for typing, removal and autocomplete, using bound function references into the view model and
 * each field's own TagSearcher. onStart observes the validation result to redraw tags and
 * industries, and each searcher's results to fill its adapter; onStop removes those observers.
 * Tapping the industry text opens IndustriesActivity, and an OK result with request code 12 writes
 * the chosen industries back.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.activities.IndustriesActivity;
import com.garvenex.v2.widget.WizardTagsEditText;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wizard step for the user's workplace and position tags.
 */
public final class WorkplacePositionFragment extends UserInfoWizardFragment<WorkUserInfoWizardBinding> {

    /**
     * Entry point for creating this step; create takes no arguments.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Emptied by clearViewCache in onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * One controller serves both fields for listeners, autocomplete and tag syncing.
     */
    public final WizardTagsController adapterHelper = new WizardTagsController();

    /**
     * Lazy because requireContext throws until the fragment is attached; the adapter is built on
     * first use in bindContent.
     */
    public final Lazy workplaceAdapter = LazyKt.lazy(() -> new TagAutoCompleteAdapter(requireContext()));

    public final Lazy positionAdapter = LazyKt.lazy(() -> new TagAutoCompleteAdapter(requireContext()));

    /**
     * Each field has its own searcher, whose results feed only that field's adapter in onStart.
     */
    public final TagSearcher workplaceHelper = new TagSearcher("wor");

    public final TagSearcher positionHelper = new TagSearcher("pos");

    public final int circleDrawableRes = R.drawable.shape_full_circle_dark_brown;

    public final int workIconRes = R.drawable.prof_wizard_work_icon;

    public final int titleRes = R.string.lbl_where_you_work;

    /**
     * A shared singleton, so every instance returns the same inflater from createBindingInflater.
     */
    public final Function3<LayoutInflater, ViewGroup, Boolean, WorkUserInfoWizardBinding> bindingInflater = BindingInflaterFunction.INSTANCE;

    public static final class Companion {

        public Companion() {
        }

        public final WorkplacePositionFragment create() {
            return new WorkplacePositionFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, WorkUserInfoWizardBinding> createBindingInflater() {
        return bindingInflater;
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public void bindContent(WorkUserInfoWizardBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // Tags typed into the workplace field go to addWorkplace, and removals go to
        // removeWorkplace.
        WizardTagsEditText workUserProfileWizard = binding.workField;
        Intrinsics.checkNotNullExpressionValue(workUserProfileWizard, "binding.wizEdTxtWorkUserProfileWizard");
        setupEditText(workUserProfileWizard, new WorkplaceAddFunction(getViewModel()), new WorkplaceRemoveFunction(getViewModel()));
        WizardTagsEditText workUserProfileWizard2 = binding.workField;
        Intrinsics.checkNotNullExpressionValue(workUserProfileWizard2, "binding.wizEdTxtWorkUserProfileWizard");
        // Typed text queries the workplace searcher, and a picked suggestion is added through
        // addWorkplace.
        setupAutoComplete(workUserProfileWizard2, getWorkplaceAdapter(), new WorkplaceAutoCompleteFunction(workplaceHelper), new WorkplaceTagAddFunction(getViewModel()));
        WizardTagsEditText positionUserProfileWizard = binding.positionField;
        Intrinsics.checkNotNullExpressionValue(positionUserProfileWizard, "binding.wizEdTxtPositionUserProfileWizard");
        // The same wiring for positions, using addPosition and removePosition.
        setupEditText(positionUserProfileWizard, new PositionAddFunction(getViewModel()), new PositionRemoveFunction(getViewModel()));
        WizardTagsEditText positionUserProfileWizard2 = binding.positionField;
        Intrinsics.checkNotNullExpressionValue(positionUserProfileWizard2, "binding.wizEdTxtPositionUserProfileWizard");
        setupAutoComplete(positionUserProfileWizard2, getPositionAdapter(), new PositionAutoCompleteFunction(positionHelper), new PositionTagAddFunction(getViewModel()));
        TextView caretIcon = binding.industryMock;
        // Lets a long industry list scroll sideways on one line instead of wrapping.
        caretIcon.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        caretIcon.setMovementMethod(new ScrollingMovementMethod());
        caretIcon.setHorizontallyScrolling(true);
        caretIcon.setOnClickListener(v -> {
            // Throws if the validation result has not been emitted yet; the list is copied into an
            // ArrayList for the activity.
            Object value = getViewModel().getValidationResult().getValue();
            Intrinsics.checkNotNull(value);
            List industries = ((WizardValidationResult) value).getIndustries();
            IndustriesActivity.start(this, new ArrayList<>(industries));
        });
    }

    @Override
    public WizardTagsEditText getFocusedView() {
        // The workplace field is the one reported as focused, never the position field.
        WizardTagsEditText tagEditText = getInnerBinding().workField;
        Intrinsics.checkNotNullExpressionValue(tagEditText, "innerBinding.wizEdTxtWorkUserProfileWizard");
        return tagEditText;
    }

    public final TagAutoCompleteAdapter getPositionAdapter() {
        return (TagAutoCompleteAdapter) positionAdapter.getValue();
    }

    public final TagAutoCompleteAdapter getWorkplaceAdapter() {
        return (TagAutoCompleteAdapter) workplaceAdapter.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK reply to request 12 updates the industries.
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            // An OK result must carry an Intent or this throws; a missing industries extra leaves
            // the view model untouched.
            Intrinsics.checkNotNull(data);
            ArrayList parcelableArrayListExtra = data.getParcelableArrayListExtra("industries");
            if (parcelableArrayListExtra != null) {
                getViewModel().setIndustries(parcelableArrayListExtra);
            }
        }
        // The base class still sees every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each emission re-syncs both tag fields and rebuilds the industry text.
        getViewModel().getValidationResult().observe(this, value -> {
            List<Tag2> workplaces = value.getWorkplaces();
            WizardTagsEditText workField = getInnerBinding().workField;
            Intrinsics.checkNotNullExpressionValue(workField, "innerBinding.wizEdTxtWorkUserProfileWizard");
            bindTags(workplaces, workField, workplaceHelper);
            List<Tag2> positions = value.getPositions();
            WizardTagsEditText positionField = getInnerBinding().positionField;
            Intrinsics.checkNotNullExpressionValue(positionField, "innerBinding.wizEdTxtPositionUserProfileWizard");
            bindTags(positions, positionField, positionHelper);
            // Joined with ", " and no prefix, suffix or limit (-1), so the "..." marker never
            // appears; descriptions "A", null and "C" give "A, , C".
            getInnerBinding().industryMock.setText(CollectionsKt.joinToString(value.getIndustries(), ", ", "", "", -1, "...", DescriptionFunction.INSTANCE));
        });
        // Each searcher's suggestions replace the items of its own adapter.
        workplaceHelper.getResults().observe(this, list -> getWorkplaceAdapter().setItems(list));
        positionHelper.getResults().observe(this, list -> getPositionAdapter().setItems(list));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing observers here pairs with observe in onStart; without it, each restart would
        // add another observer and repeat every update.
        getViewModel().getValidationResult().removeObservers(this);
        workplaceHelper.getResults().removeObservers(this);
        positionHelper.getResults().removeObservers(this);
    }

    public final void setupEditText(WizardTagsEditText wizardTagsEditText, Function1<? super String, Unit> unaryFunction, Function1<? super Integer, Unit> unaryFunction2) {
        // One line of plain text input; 1 is InputType.TYPE_CLASS_TEXT.
        wizardTagsEditText.setMaxLines(1);
        wizardTagsEditText.setInputType(1);
        setupTagEditor(wizardTagsEditText, unaryFunction, unaryFunction2);
    }

    @Override
    public int getBackgroundRes() {
        return circleDrawableRes;
    }

    @Override
    public int getIconRes() {
        return workIconRes;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    public void bindTags(List<Tag2> list, WizardTagsEditText wizardTagsEditText, TagSearcher helper) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(wizardTagsEditText, "editText");
        Intrinsics.checkNotNullParameter(helper, "helper");
        // Delegates to the controller, handing it the field's searcher along with the tag list.
        this.adapterHelper.syncTags(list, wizardTagsEditText, helper);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cached views after the base class tears down the view.
        clearViewCache();
    }

    public void setupAutoComplete(AutoCompleteTextView autoCompleteTextView, TagAutoCompleteAdapter tagAutoCompleteAdapter, Function1<? super String, Unit> unaryFunction, Function1<? super String, Unit> unaryFunction2) {
        Intrinsics.checkNotNullParameter(autoCompleteTextView, "editText");
        Intrinsics.checkNotNullParameter(tagAutoCompleteAdapter, "adapter");
        Intrinsics.checkNotNullParameter(unaryFunction, "setup");
        Intrinsics.checkNotNullParameter(unaryFunction2, "tagSelected");
        // In bindContent, setup is the searcher's autocomplete call and tagSelected is an add-tag
        // call into the view model.
        this.adapterHelper.setupAutoComplete(autoCompleteTextView, tagAutoCompleteAdapter, unaryFunction, unaryFunction2);
    }

    public void setupTagEditor(WizardTagsEditText wizardTagsEditText, Function1<? super String, Unit> unaryFunction, Function1<? super Integer, Unit> unaryFunction2) {
        Intrinsics.checkNotNullParameter(wizardTagsEditText, "editText");
        Intrinsics.checkNotNullParameter(unaryFunction, "onEditingDone");
        Intrinsics.checkNotNullParameter(unaryFunction2, "onRemoveTag");
        // In bindContent, onEditingDone adds a typed tag and onRemoveTag passes its int to the
        // view model's remove call.
        this.adapterHelper.setupTagListeners(wizardTagsEditText, unaryFunction, unaryFunction2);
    }

}
