/*
 * Wizard step where the user edits a list of study tags, with autocomplete suggestions.
 * bindContent wires the tags edit text: finished edits call the view model's addStudies and
 * removals call removeStudies. Typed text asks studiesHelper for suggestions, and a picked
 * suggestion also goes through addStudies. Between onStart and onStop the fragment observes two
 * sources. The view model's validation result pushes its studies back into the edit text via the
 * presenter, and the helper's results fill the lazily built adapter. All tag wiring is delegated
 * to one WizardTagsController.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import com.garvenex.v2.widget.WizardTagsEditText;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StudiesWizardFragment extends UserInfoWizardFragment<LayoutStudiesUserinfoWizardBinding> {

    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    /**
     * View cache keyed by id. In this class it is only cleared, through clearViewCache when the
     * view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * One controller per fragment handles tag syncing, tag listeners and autocomplete setup.
     */
    public final WizardTagsController presenter = new WizardTagsController();
    /**
     * The adapter needs requireContext(), which throws before the fragment is attached. It is
     * therefore built on the first getAdapter call, not at construction.
     */
    public final Lazy adapterLazy = LazyKt.lazy(new AdapterFactory());
    /**
     * Suggestion source created with the key "stu". Its observable results feed the adapter
     * through onAutoCompleteChanged.
     */
    public final TagSearcher studiesHelper = new TagSearcher("stu");

    /**
     * Zero-arity factory given to the lazy. It runs once, on the first getAdapter call.
     */
    private final class AdapterFactory extends Lambda<TagAutoCompleteAdapter> implements Function0<TagAutoCompleteAdapter> {
        @Override
       public final TagAutoCompleteAdapter invoke() {
            return new TagAutoCompleteAdapter(StudiesWizardFragment.this.requireContext());
        }

        AdapterFactory() {
            super(0);
        }
    };

    public final TagAutoCompleteAdapter getAdapter() {
        return (TagAutoCompleteAdapter) this.adapterLazy.getValue();
    }


    public final int backgroundRes = com.garvenex.android.R.drawable.shape_full_circle_booger;
    public final int iconRes = com.garvenex.android.R.drawable.prof_wizard_studies_icon;
    public final int titleRes = com.garvenex.android.R.string.lbl_what_are_studies;
    /**
     * Function reference to the binding class's static inflate, handed out by
     * createBindingInflater.
     */
    public final Function3<LayoutInflater, ViewGroup, Boolean, LayoutStudiesUserinfoWizardBinding> inflater = InflateBindingReference.INSTANCE;

    public static final class Companion {

        public Companion() {
        }

        /**
         * Builds a fragment without arguments. All configuration lives in field initializers.
         */
        public final StudiesWizardFragment create() {
            return new StudiesWizardFragment();
        }

        /**
         * Marker overload used for the static companion field; it only delegates.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    @Override
  public Function3<LayoutInflater, ViewGroup, Boolean, LayoutStudiesUserinfoWizardBinding> createBindingInflater() {
        return this.inflater;
    }

    @Override
   public int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public void bindContent(LayoutStudiesUserinfoWizardBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        WizardTagsEditText $receiver = binding.edTxtStudiesUserprofileWizard;
        Intrinsics.checkNotNullExpressionValue($receiver, "this");
        WizardTagsEditText editText = $receiver;
        // Both setups target the same edit text. setupTagEditing routes finished text to
        // addStudies and an int to removeStudies. setupAutoComplete sends typed text to
        // studiesHelper and chosen suggestions to addStudies. The references bind the view model
        // returned by getViewModel at this moment.
        this.setupTagEditing(editText, new StudiesWizardFragment.AddStudiesReference(this.getViewModel()), new StudiesWizardFragment.RemoveStudiesReference(this.getViewModel()));
        this.setupAutoComplete(editText, this.getAdapter(), new StudiesWizardFragment.AutoCompleteReference(this.studiesHelper), new StudiesWizardFragment.AddTagReference(this.getViewModel()));
    }

    @Override
    public WizardTagsEditText getFocusedView() {
        WizardTagsEditText $receiver = this.getInnerBinding().edTxtStudiesUserprofileWizard;
        Intrinsics.checkNotNullExpressionValue($receiver, "innerBinding.edTxtStudiesUserprofileWizard");
        return $receiver;
    }

    @Override
    public void onStart() {
        super.onStart();
        StudiesWizardFragment fragment = this;
        // Both observers use this fragment as lifecycle owner and are removed in onStop, so
        // repeated start and stop cycles do not stack observers.
        this.getViewModel().getValidationResult().observe(this, result -> {
            StudiesWizardFragment.onStudiesChanged(fragment, result);
        });
        this.studiesHelper.getResults().observe(this, (list) -> {
            StudiesWizardFragment.onAutoCompleteChanged(fragment, list);
        });

    }

    @Override
    public void onStop() {
        super.onStop();
        this.getViewModel().getValidationResult().removeObservers(this);
        this.studiesHelper.getResults().removeObservers(this);
    }

    /**
     * Static with an explicit this$0 so the onStart lambdas can call it. The raw studies list is
     * cast to List<Tag2> unchecked. A null result would throw on getStudies.
     */
    public static final void onStudiesChanged(StudiesWizardFragment this$0, WizardValidationResult result) {

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        List list = result.getStudies();
        WizardTagsEditText $receiver = this$0.getInnerBinding().edTxtStudiesUserprofileWizard;
        Intrinsics.checkNotNullExpressionValue($receiver, "innerBinding.edTxtStudiesUserprofileWizard");
        WizardTagsEditText editText = $receiver;
        this$0.bindTags((List<Tag2>) list, editText, this$0.studiesHelper);
    }

    /**
     * Replaces the adapter's items with the searcher's latest list. Calling getAdapter here builds
     * the adapter if this is its first use.
     */
    public static final void onAutoCompleteChanged(StudiesWizardFragment this$0, List list) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getAdapter().setItems(list);
    }

    @Override
    public int getBackgroundRes() {
        return this.backgroundRes;
    }

    @Override
   public int getIconRes() {
        return this.iconRes;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

   /**
    * Null-checks its arguments, then delegates to presenter.syncTags. onStudiesChanged calls it
    * with studiesHelper.
    */
   public void bindTags(List<Tag2> list, WizardTagsEditText editText, TagSearcher helper) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(editText, "editText");
        Intrinsics.checkNotNullParameter(helper, "helper");
        this.presenter.syncTags(list, editText, helper);
    }

    /**
     * bindContent passes a getAutoCompleteList call on studiesHelper as setup and an addStudies
     * call as tagSelected.
     */
    public void setupAutoComplete(AutoCompleteTextView editText, TagAutoCompleteAdapter adapter, Function1<? super String, Unit> setup, Function1<? super String, Unit> tagSelected) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(setup, "setup");
        Intrinsics.checkNotNullParameter(tagSelected, "tagSelected");
        this.presenter.setupAutoComplete(editText, adapter, setup, tagSelected);
    }

    /**
     * onRemoveTag takes an Integer, which RemoveStudiesReference unboxes for removeStudies(int).
     */
    public void setupTagEditing(WizardTagsEditText editText, Function1<? super String, Unit> onEditingDone, Function1<? super Integer, Unit> onRemoveTag) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        Intrinsics.checkNotNullParameter(onEditingDone, "onEditingDone");
        Intrinsics.checkNotNullParameter(onRemoveTag, "onRemoveTag");
        this.presenter.setupTagListeners(editText, onEditingDone, onRemoveTag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache after the superclass has torn down the view.
        this.clearViewCache();
    }

    /**
     * Function reference object with arity 3. Its owner class, name and signature go to
     * FunctionReferenceImpl, and invoke casts the arguments and calls the static inflate.
     */
    public static final class InflateBindingReference extends FunctionReferenceImpl implements Function3 {
        public static final StudiesWizardFragment.InflateBindingReference INSTANCE = new StudiesWizardFragment.InflateBindingReference();

        public InflateBindingReference() {
            super(3, LayoutStudiesUserinfoWizardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/garvenex/android/databinding/LayoutStudiesUserinfoWizardBinding;", 0);
        }

        @Override
        public Object invoke(Object p0, Object p1, Object p2) {
            // A null Boolean third argument throws here when it is unboxed to boolean.
            return this.invokeInflate((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
        }

        public final LayoutStudiesUserinfoWizardBinding invokeInflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            return LayoutStudiesUserinfoWizardBinding.inflate(p0, p1, p2);
        }
    }

    /**
     * Bound reference: the searcher passed as p0 becomes the receiver. Each call forwards the
     * string to getAutoCompleteList and returns Unit.
     */
    public static final class AutoCompleteReference extends FunctionReference implements Function1 {
        public AutoCompleteReference(final Object p0) {
            super(1, p0, TagSearcher.class, "getAutoCompleteList", "getAutoCompleteList(Ljava/lang/String;)V", 0);
        }

        @Override
        public Object invoke(Object p0) {
            this.invokeAutoComplete((String) p0);
            return Unit.INSTANCE;
        }

        public final void invokeAutoComplete(String p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            ((TagSearcher) this.receiver).getAutoCompleteList(p0);
        }
    }

    public static final class RemoveStudiesReference extends FunctionReference implements Function1 {
        public RemoveStudiesReference(final Object p0) {
            super(1, p0, UserProfileViewModel.class, "removeStudies", "removeStudies(I)V", 0);
        }

        @Override
        public Object invoke(Object p0) {
            // The boxed Number is unboxed to int before removeStudies is called on the bound view
            // model.
            this.invokeRemoveStudies(((Number) p0).intValue());
            return Unit.INSTANCE;
        }

        public final void invokeRemoveStudies(int p0) {
            ((UserProfileViewModel) this.receiver).removeStudies(p0);
        }
    }

    public static final class AddStudiesReference extends FunctionReference implements Function1 {
        public AddStudiesReference(final Object p0) {
            super(1, p0, UserProfileViewModel.class, "addStudies", "addStudies(Ljava/lang/String;)V", 0);
        }

        @Override
        public Object invoke(Object p0) {
            this.invokeAddStudies((String) p0);
            return Unit.INSTANCE;
        }

        public final void invokeAddStudies(String p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            ((UserProfileViewModel) this.receiver).addStudies(p0);
        }
    }

    /**
     * Same target as AddStudiesReference, so a chosen suggestion is added exactly like finished
     * typed text.
     */
    public static final class AddTagReference extends FunctionReference implements Function1 {
        public AddTagReference(final Object p0) {
            super(1, p0, UserProfileViewModel.class, "addStudies", "addStudies(Ljava/lang/String;)V", 0);
        }

        @Override
        public Object invoke(Object p0) {
            this.invokeAddTag((String) p0);
            return Unit.INSTANCE;
        }

        public final void invokeAddTag(String p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            ((UserProfileViewModel) this.receiver).addStudies(p0);
        }
    }
}
