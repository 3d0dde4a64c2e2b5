/*
 * Supplies the "about me" step of the user-info wizard. It gives the base class its title, icon
 * and background resources and a function that inflates its layout, and it wires the single text
 * input to the shared view model. Every edit is pushed to the view model through setAboutMe. While
 * the fragment is started, it observes the view model's validation result and writes the about-me
 * value back into the input only when that value differs from what is shown. onStop removes the
 * observer, and the view cache is cleared once the view is destroyed.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexAutocompleteTextView;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AboutMeWizardFragment extends UserInfoWizardFragment<LayoutAboutmeUserinfoWizardBinding> {

    public static final Factory FACTORY = new Factory(null);

    /**
     * Creates fresh fragments; the marker constructor only delegates to the no-argument one.
     */
    public static final class Factory {

        public Factory() {
        }

        public final AboutMeWizardFragment create() {
            return new AboutMeWizardFragment();
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final int titleResId = R.string.lbl_tell_your_friends_more;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final int backgroundResId = R.drawable.shape_full_circle_azure;
    public final int iconResId = R.drawable.prof_wizard_about_icon;
    /**
     * Shared function object that calls the layout binding's inflate method; createBindingInflater
     * returns it.
     */
    public final Function3<LayoutInflater, ViewGroup, Boolean, LayoutAboutmeUserinfoWizardBinding> bindingInflater = AboutMeBindingInflater.INSTANCE;

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, LayoutAboutmeUserinfoWizardBinding> createBindingInflater() {
        return bindingInflater;
    }

    @Override
    public int getCursorPosition() {
        // The text length is the position just past the last character, so with "hello" typed this
        // returns 5.
        return getInnerBinding().edTxtAboutmeUserProfileWizard.length();
    }

    @Override
    public int getTitleRes() {
        return titleResId;
    }

    @Override
    public void bindContent(LayoutAboutmeUserinfoWizardBinding innerBinding) {
        Intrinsics.checkNotNullParameter(innerBinding, "binding");
        GarvenexAutocompleteTextView aboutMeInput = innerBinding.edTxtAboutmeUserProfileWizard;
        // 6 = EditorInfo.IME_ACTION_DONE
        aboutMeInput.setImeOptions(6);
        aboutMeInput.setOnFocusChangeListener(new FocusWidthAdjuster());
        // 1 = InputType.TYPE_CLASS_TEXT
        aboutMeInput.setRawInputType(1);
        Intrinsics.checkNotNullExpressionValue(aboutMeInput, "");
        aboutMeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including the setText made by showAboutMe, so the view
                // model always holds the displayed text.
                AboutMeWizardFragment.this.getViewModel().setAboutMe(String.valueOf(editable));
            }
        });
    }

    /**
     * Skipping equal text avoids a needless setText, which would fire the text watcher and call
     * setAboutMe again with the same value.
     */
    public static final void showAboutMe(AboutMeWizardFragment fragment, WizardValidationResult result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AutoCompleteTextView aboutMeInput = fragment.getInnerBinding().edTxtAboutmeUserProfileWizard;
        if (!Intrinsics.areEqual(result.getAboutMe(), aboutMeInput.getText().toString())) {
            aboutMeInput.setText(result.getAboutMe());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AboutMeWizardFragment fragment = this;
        // The fragment is the lifecycle owner, and onStop removes the observer, so one observer is
        // added per start.
        getViewModel().getValidationResult().observe(this, result -> showAboutMe(fragment, result));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes every observer this fragment registered on the validation result, pairing with
        // the observe call in onStart.
        getViewModel().getValidationResult().removeObservers(this);
    }

    @Override
    public View getFocusedView() {
        GarvenexAutocompleteTextView aboutMeInput = getInnerBinding().edTxtAboutmeUserProfileWizard;
        Intrinsics.checkNotNullExpressionValue(aboutMeInput, "innerBinding.edTxtAboutmeUserProfileWizard");
        return aboutMeInput;
    }

    @Override
    public int getBackgroundRes() {
        return backgroundResId;
    }

    @Override
    public int getIconRes() {
        return iconResId;
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class has torn down the view.
        clearViewCache();
    }
}
