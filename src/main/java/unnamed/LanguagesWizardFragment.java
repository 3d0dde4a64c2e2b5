/*
 * Runs the languages step of a profile wizard, where languages are entered as tags in a
 * WizardTagsEditText and each add or remove goes straight to the shared UserProfileViewModel.
 * While the fragment is started, it observes two LiveData sources. The first is the view model's
 * validation result, whose language list is pushed back into the edit text through tagsController.
 * The second is tagSearcher's results, which become the autocomplete adapter's items. bindContent
 * wires the input callbacks, onStart and onStop add and remove the observers, and onDestroyView
 * empties viewCache.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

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

public final class LanguagesWizardFragment extends UserInfoWizardFragment<LayoutLanguagesUserinfoWizardBinding> {
    /**
     * Emptied by clearViewCache, which onDestroyView calls after the base teardown.
     */
    public Map<Integer, View> viewCache;
    /**
     * Single controller behind setTags, setupAutoComplete and setupTagEditing, so listener wiring
     * and tag syncing act on the same instance.
     */
    public final WizardTagsController tagsController;
    /**
     * Built on the first getAdapter call; its initializer calls requireContext, which throws
     * IllegalStateException if the fragment isn't attached, so that first access must come after
     * attach.
     */
    public final LazyValue<TagAutoCompleteAdapter> lazyAdapter;
    /**
     * Shared by the autocomplete callback that starts searches, the results observer registered in
     * onStart and syncTags in onValidationResult.
     */
    public final TagSearcher tagSearcher;
    /**
     * These three resource ids are fixed at construction and only returned by their getters.
     */
    public final int backgroundRes;
    public final int iconRes;
    public final int titleRes;
    /**
     * Returned by createBindingInflater; wraps the binding class's static inflate, null-checking
     * only the inflater, so group may be null.
     */
    public final Function3<LayoutInflater, ViewGroup, Boolean, LayoutLanguagesUserinfoWizardBinding> bindingInflater;
    public static final Companion Companion = new Companion(null);

    public LanguagesWizardFragment() {
        // Zero-arity Kotlin lambda, hence super(0), used only as the lazyAdapter initializer; it
        // reads the fragment's context when invoked, not when built.
        final class AdapterInitializer extends Lambda<TagAutoCompleteAdapter> implements Function0<TagAutoCompleteAdapter> {
            @Override
            public final TagAutoCompleteAdapter invoke() {
                return new TagAutoCompleteAdapter(LanguagesWizardFragment.this.requireContext());
            }

            public AdapterInitializer() {
                super(0);
            }
        }
        this.viewCache = new LinkedHashMap();
        this.tagsController = new WizardTagsController();
        // lazyNoMode always picks SynchronizedLazy for this initializer.
        this.lazyAdapter = LazyKt2.lazyNoMode(new AdapterInitializer());
        this.tagSearcher = new TagSearcher("lan");
        this.backgroundRes = com.garvenex.android.R.drawable.shape_full_circle_pink;
        this.iconRes = com.garvenex.android.R.drawable.prof_wizard_language_icon;
        this.titleRes = com.garvenex.android.R.string.lbl_what_languages;
        this.bindingInflater = new Function3<LayoutInflater, ViewGroup, Boolean, LayoutLanguagesUserinfoWizardBinding>() {
            @Override
            public LayoutLanguagesUserinfoWizardBinding invoke(LayoutInflater p0, ViewGroup group, Boolean z) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return LayoutLanguagesUserinfoWizardBinding.inflate(p0, group, z);
            }
        };
    }



    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, LayoutLanguagesUserinfoWizardBinding> createBindingInflater() {
        return this.bindingInflater;
    }

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public void bindContent(LayoutLanguagesUserinfoWizardBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        WizardTagsEditText wizardTagsEditText = binding.edTxtLanguagesUserprofileWizard;
        Intrinsics.checkNotNullExpressionValue(wizardTagsEditText, "this");
        setupTagEditing(wizardTagsEditText, new Function1<String, Unit>() {
            // The view model is bound when the callback is created.
            private final UserProfileViewModel receiver = getViewModel();

            public final void apply(String p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                receiver.addLanguage(p0);
            }

            @Override
            public Unit invoke(String str) {
                apply(str);
                return Unit.INSTANCE;
            }
        }, new Function1<Integer, Unit>() {
            private final UserProfileViewModel receiver = getViewModel();

            public final void apply(int i) {
                receiver.removeLanguage(i);
            }

            @Override
            public Unit invoke(Integer num) {
                // Unboxing throws NullPointerException if the listener passes null.
                apply(num.intValue());
                return Unit.INSTANCE;
            }
        });
        // Typed text only starts a search here. Results arrive later through tagSearcher.getResults()
        // while the fragment is started. A picked suggestion is added like typed text.
        setupAutoComplete(wizardTagsEditText, getAdapter(), new Function1<String, Unit>() {

            public final void apply(String p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                tagSearcher.getAutoCompleteList(p0);
            }

            @Override
            public Unit invoke(String str) {
                apply(str);
                return Unit.INSTANCE;
            }
        }, new Function1<String, Unit>() {
            private final UserProfileViewModel receiver = getViewModel();

            public final void apply(String p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                receiver.addLanguage(p0);
            }

            @Override
            public Unit invoke(String str) {
                apply(str);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * bindContent and setSuggestions both go through here, so they work on the same lazily built
     * adapter.
     */
    public final TagAutoCompleteAdapter getAdapter() {
        return this.lazyAdapter.getValue();
    }

    @Override
    public WizardTagsEditText getFocusedView() {
        // Reads the edit text from the current inner binding on each call rather than caching it.
        WizardTagsEditText wizardTagsEditText = getInnerBinding().edTxtLanguagesUserprofileWizard;
        Intrinsics.checkNotNullExpressionValue(wizardTagsEditText, "innerBinding.edTxtLanguagesUserprofileWizard");
        return wizardTagsEditText;
    }

    @Override
    public void onStart() {
        super.onStart();
        LanguagesWizardFragment fragment = this;
        getViewModel().getValidationResult().observe(this, result -> onValidationResult(fragment, result));
        this.tagSearcher.getResults().observe(this, list -> setSuggestions(fragment, list));
    }

    @Override
    public void onStop() {
        super.onStop();
        // removeObservers(this) drops every observer this fragment registered on that LiveData,
        // not only the ones added in onStart.
        getViewModel().getValidationResult().removeObservers(this);
        this.tagSearcher.getResults().removeObservers(this);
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

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final LanguagesWizardFragment create() {
            return new LanguagesWizardFragment();
        }
    }

    /**
     * Takes the languages list from each validation result and lets tagsController reconcile the
     * edit text with it; a null result throws at getLanguages.
     */
    public static final void onValidationResult(LanguagesWizardFragment languagesWizardFragment, WizardValidationResult wizardValidationResult) {
        Intrinsics.checkNotNullParameter(languagesWizardFragment, "this$0");
        List<Tag2> languages = wizardValidationResult.getLanguages();
        WizardTagsEditText wizardTagsEditText = languagesWizardFragment.getInnerBinding().edTxtLanguagesUserprofileWizard;
        Intrinsics.checkNotNullExpressionValue(wizardTagsEditText, "innerBinding.edTxtLanguagesUserprofileWizard");
        languagesWizardFragment.setTags(languages, wizardTagsEditText, languagesWizardFragment.tagSearcher);
    }

    /**
     * Replaces the adapter's items with the latest search results as a raw List.
     */
    public static final void setSuggestions(LanguagesWizardFragment languagesWizardFragment, List list) {
        Intrinsics.checkNotNullParameter(languagesWizardFragment, "this$0");
        languagesWizardFragment.getAdapter().setItems(list);
    }

    public void setTags(List<Tag2> list, WizardTagsEditText editText, TagSearcher helper) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(editText, "editText");
        Intrinsics.checkNotNullParameter(helper, "helper");
        this.tagsController.syncTags(list, editText, helper);
    }

    /**
     * Null-checks all four arguments, then forwards them unchanged to tagsController.
     */
    public void setupAutoComplete(AutoCompleteTextView editText, TagAutoCompleteAdapter adapter,
            Function1<? super String, Unit> setup, Function1<? super String, Unit> tagSelected) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(setup, "setup");
        Intrinsics.checkNotNullParameter(tagSelected, "tagSelected");
        this.tagsController.setupAutoComplete(editText, adapter, setup, tagSelected);
    }

    /**
     * Same pattern: null checks, then tagsController wires the add and remove listeners.
     */
    public void setupTagEditing(WizardTagsEditText editText, Function1<? super String, Unit> onEditingDone,
            Function1<? super Integer, Unit> onRemoveTag) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        Intrinsics.checkNotNullParameter(onEditingDone, "onEditingDone");
        Intrinsics.checkNotNullParameter(onRemoveTag, "onRemoveTag");
        this.tagsController.setupTagListeners(editText, onEditingDone, onRemoveTag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
