/*
 * Provides a profile-wizard step for choosing who may follow the user. It inflates its layout
 * through BindingFactory and shows the current choice on spinnerValue; clicking that view opens a
 * dialog of labels from a string array. A pick is sent to the view model as an index and shown at
 * once. Between onStart and onStop, validation results from the view model also set the text when
 * the value is "anyone" or "no_one".
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WhoCanFollowFragment extends UserInfoWizardFragment<LikeProfileWizardBinding> {

    public static final Companion Companion = new Companion(null);
    /**
     * Shared function object that inflates the layout; createBindingInflater hands it to the base
     * class.
     */
    public final Function3<LayoutInflater, ViewGroup, Boolean, LikeProfileWizardBinding> bindingInflater = BindingFactory.INSTANCE;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // Labels of the "who can follow me" choices, loaded on first use.
    public final Lazy<String[]> options = LazyKt.lazy((Function0<String[]>) () -> getResources().getStringArray(com.garvenex.android.R.array.who_can_follow_me_items));

    public final int backgroundRes = com.garvenex.android.R.drawable.shape_full_circle_aquamarine;

    public final int iconRes = com.garvenex.android.R.drawable.prof_wizard_follow_icon;

    public final int titleRes = com.garvenex.android.R.string.lbl_who_can_follow;

    @Override
    public int getBackgroundRes() {
        return this.backgroundRes;
    }

    @Override
    public int getIconRes() {
        return this.iconRes;
    }

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

    public final String[] getOptions() {
        // The first call reads resources, so the fragment must be attached to a context by then;
        // later calls return the cached array.
        return this.options.getValue();
    }

    @Override
    public void bindContent(LikeProfileWizardBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // Every click on the value view opens the options dialog.
        binding.spinnerValue.setOnClickListener(view -> onEditClick(this, view));
    }

    public static final void onEditClick(WhoCanFollowFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showOptionsDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart with the fragment as owner and removed in onStop, so results
        // arrive only while the fragment is started.
        getViewModel().getValidationResult().observe(this, option -> updateSelectedOption(this, option));
    }

    public static final void updateSelectedOption(WhoCanFollowFragment this$0, WizardValidationResult option) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Any other value, null included, leaves the current text unchanged.
        String selected = option.getWhoCanFollow();

        if (Intrinsics.areEqual(selected, "anyone")) {
            this$0.getInnerBinding().spinnerValue.setText(com.garvenex.android.R.string.btn_anyone);
        } else if (Intrinsics.areEqual(selected, "no_one")) {
            this$0.getInnerBinding().spinnerValue.setText(com.garvenex.android.R.string.btn_no_one);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        getViewModel().getValidationResult().removeObservers(this);
    }

    public final void showOptionsDialog() {
        // The dialog items are the lazily loaded labels, and the tapped item's index is passed to
        // onOptionSelected.
        new AlertDialog.Builder(requireContext()).setTitle(com.garvenex.android.R.string.lbl_who_can_follow).setItems(getOptions(), (dialog, which) -> onOptionSelected(this, dialog, which)).show();
    }

    public static final void onOptionSelected(WhoCanFollowFragment this$0, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // which is the tapped position, so the view model receives an index, and the same index
        // picks the label shown; tapping the second item sends 1 and shows options[1].
        this$0.getViewModel().selectWhoCanFollow(which);
        this$0.getInnerBinding().spinnerValue.setText(this$0.getOptions()[which]);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, LikeProfileWizardBinding> createBindingInflater() {
        return bindingInflater;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the superclass has torn down the view.
        clearViewCache();
    }

    public static final class Companion {
        public Companion() {
        }

        public final WhoCanFollowFragment newInstance() {
            // Creates the fragment with no arguments; all of its settings are fixed in its fields.
            return new WhoCanFollowFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
