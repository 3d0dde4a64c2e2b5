/*
 * Wizard step where the user enters interests as tags. The constructor sets the step's background,
 * icon and title resources and its binding inflater, and creates a tag controller and a
 * TagSearcher built with the key "int". bindContent wires the input field: added or removed tags
 * go to the view model through function adapters, typed text goes to the searcher, and picked
 * suggestions go back to the view model. onStart observes the view model's validation result and
 * the searcher's results, and onStop removes both observers.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import com.garvenex.v2.widget.WizardTagsEditText;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InterestsWizardFragment extends UserInfoWizardFragment<InterestsWizardBinding> {
    public final int backgroundRes;
    public final int iconRes;
    public final int titleRes;
    public final Function3<LayoutInflater, ViewGroup, Boolean, InterestsWizardBinding> inflater;
    public Map<Integer, View> viewsById;
    public final WizardTagsController interestsHelper;
    /**
     * Built on the first getAdapter call rather than in the constructor, because the adapter
     * factory calls requireContext, which throws until the fragment is attached.
     */
    public final Lazy adapter$delegate;
    public final TagSearcher autoCompleteHelper;
    public static final InterestsWizardFragment.Companion Companion = new InterestsWizardFragment.Companion(null);

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, InterestsWizardBinding> createBindingInflater() {
        return inflater;
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public void bindContent(InterestsWizardBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        WizardTagsEditText editText = binding.interestsInput;
        Intrinsics.checkNotNullExpressionValue(editText, "this");

        // Both adapters wrap the same view model: finishing a tag calls addInterest with its text,
        // and removing one calls removeInterest with an int.
        this.bindTagInput(editText, new AddInterestAdapter(getViewModel()), new RemoveInterestAdapter(getViewModel()));

        // Typed text is forwarded to the searcher's getAutoCompleteList, and a chosen suggestion
        // is added through addInterest, the same call used for typed tags.
        this.bindAutoComplete(editText, this.getAdapter(), new AutoCompleteAdapter(autoCompleteHelper), new TagSelectedAdapter(getViewModel()));
    }

    public final TagAutoCompleteAdapter getAdapter() {
        Lazy delegate = this.adapter$delegate;

        return (TagAutoCompleteAdapter) delegate.getValue();
    }

    @Override
    public WizardTagsEditText getFocusedView() {
        WizardTagsEditText editText = this.getInnerBinding().interestsInput;
        Intrinsics.checkNotNullExpressionValue(editText, "innerBinding.edTxtInterestsUserprofileWizard");

        return editText;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Captured so the lambdas can pass the fragment to the static handlers below.
        final InterestsWizardFragment this$0 = this;

        // Registered with the fragment as owner on each start; onStop removes them, so a restart
        // does not add duplicate observers.
        this.getViewModel().getValidationResult().observe(this, wizardValidationResult ->
                InterestsWizardFragment.observeInterests(this$0, wizardValidationResult));
        this.autoCompleteHelper.getResults().observe(this, list ->
                InterestsWizardFragment.observeAutoComplete$lambda$1(this$0, list));
    }

    @Override
    public void onStop() {
        super.onStop();
        this.getViewModel().getValidationResult().removeObservers(this);
        this.autoCompleteHelper.getResults().removeObservers(this);
    }

    @Override
    public int getBackgroundRes() {
        return this.backgroundRes;
    }

    @Override
    public int getIconRes() {
        return this.iconRes;
    }

    /**
     * Each validation result replaces the field's tags: its interest list goes to setInterests
     * together with the current input view and the searcher.
     */
    public static final void observeInterests(InterestsWizardFragment this$0, WizardValidationResult interestsIsValid) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        List<Tag2> it = interestsIsValid.getInterests();
        WizardTagsEditText editText = this$0.getInnerBinding().interestsInput;
        Intrinsics.checkNotNullExpressionValue(editText, "innerBinding.edTxtInterestsUserprofileWizard");

        this$0.setInterests(it, editText, this$0.autoCompleteHelper);
    }

    /**
     * Each result list from the searcher replaces the adapter's items; getAdapter builds the
     * adapter first if it does not exist yet.
     */
    public static final void observeAutoComplete$lambda$1(InterestsWizardFragment this$0, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getAdapter().setItems(it);
    }

    public InterestsWizardFragment() {
        super();
        // Factory for the autocomplete adapter; the lazy delegate runs it once, on the first
        // getValue.
        Function0<TagAutoCompleteAdapter> adapter$delegate = new Function0<TagAutoCompleteAdapter>() {
            @Override
            public final TagAutoCompleteAdapter invoke() {
                return new TagAutoCompleteAdapter(requireContext());
            }
        };
        this.viewsById = new LinkedHashMap<>();
        this.interestsHelper = new WizardTagsController();
        this.adapter$delegate = LazyKt.lazy(adapter$delegate);
        this.autoCompleteHelper = new TagSearcher("int");
        this.backgroundRes = com.garvenex.android.R.drawable.shape_full_circle_aquamarine;
        this.iconRes = com.garvenex.android.R.drawable.prof_wizard_interests_icon;
        this.titleRes = com.garvenex.android.R.string.lbl_what_your_interests;
        this.inflater = BindingInflater.INSTANCE;
    }

    @Override
    public void clearViewCache() {
        this.viewsById.clear();
    }

    /**
     * Delegates to the controller's syncTags after null checks on all three arguments, so a null
     * list throws before anything changes.
     */
    public void setInterests(List<Tag2> list, WizardTagsEditText editText, TagSearcher helper) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(editText, "editText");
        Intrinsics.checkNotNullParameter(helper, "helper");
        this.interestsHelper.syncTags(list, editText, helper);
    }

    /**
     * Passes the adapter and both callbacks unchanged to the controller's setupAutoComplete, after
     * checking each for null.
     */
    public void bindAutoComplete(AutoCompleteTextView editText, TagAutoCompleteAdapter adapter,
            Function1<? super String, Unit> setup, Function1<? super String, Unit> tagSelected) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(setup, "setup");
        Intrinsics.checkNotNullParameter(tagSelected, "tagSelected");
        this.interestsHelper.setupAutoComplete(editText, adapter, setup, tagSelected);
    }

    /**
     * Installs the add and remove callbacks on the field through the controller's
     * setupTagListeners; onRemoveTag takes an Integer, which matches RemoveInterestAdapter.
     */
    public void bindTagInput(WizardTagsEditText editText, Function1<? super String, Unit> onEditingDone,
            Function1<? super Integer, Unit> onRemoveTag) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        Intrinsics.checkNotNullParameter(onEditingDone, "onEditingDone");
        Intrinsics.checkNotNullParameter(onRemoveTag, "onRemoveTag");
        this.interestsHelper.setupTagListeners(editText, onEditingDone, onRemoveTag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * newInstance returns a fragment with the defaults set in the constructor; the
     * DefaultConstructorMarker overload only delegates to the plain constructor.
     */
    public static final class Companion {
        public final InterestsWizardFragment newInstance() {
            return new InterestsWizardFragment();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker)  {
            this();
        }
    }

    /**
     * Adapts InterestsWizardBinding.inflate as a three-argument Kotlin function; this shared
     * instance is the fragment's binding inflater.
     */
    public static final class BindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        public final InterestsWizardBinding inflate8(LayoutInflater p0, ViewGroup p1, boolean p2) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            return InterestsWizardBinding.inflate(p0, p1, p2);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            // The third argument arrives boxed and is unboxed to the attach flag, so a null value
            // there throws NullPointerException.
            return inflate8((LayoutInflater)p1, (ViewGroup)p2, (Boolean) p3);
        }


        public BindingInflater() {
          super(3, InterestsWizardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/garvenex/android/databinding/LayoutInterestsUserinfoWizardBinding;", 0);
        }
    }
}
