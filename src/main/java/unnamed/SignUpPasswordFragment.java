/*
 * Password step of a sign-up wizard. It gives UserInfoWizardFragment its background, icon and
 * title resources and a binding inflater. bindContent hides the layout's header views and attaches
 * a watcher to the password field. On each edit the watcher checks that the text has at least 8
 * characters, updates the view model's valid flag and stored password, and shows the validation
 * icon while the text is too short. onResume recomputes the valid flag from the field's current
 * text, because the watcher runs only on edits.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;

import kotlin.jvm.functions.Function3;

import java.util.LinkedHashMap;
import java.util.Map;

/* Password wizard fragment*/
public final class SignUpPasswordFragment extends UserInfoWizardFragment<FragmentSignUpPasswordBinding> implements PasswordView {
    /**
     * Factory holder; create builds a new fragment on each call.
     */
    public static final SignUpPasswordFragment.Companion Companion = new SignUpPasswordFragment.Companion();
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final int backgroundRes;
    public final int iconRes;
    public final int titleRes;
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentSignUpPasswordBinding> bindingInflater;

    public SignUpPasswordFragment() {
        backgroundRes = R.drawable.shape_full_circle_booger;
        iconRes = R.drawable.prof_wizard_password_icon;
        titleRes = R.string.lbl_what_is_your_password;
        // A shared singleton, so every fragment instance returns the same inflater object from
        // createBindingInflater.
        bindingInflater = PasswordBindingInflater.INSTANCE;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentSignUpPasswordBinding> createBindingInflater() {
        return bindingInflater;
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public void showValidation() {
        // Forces the icon visible whatever the text is; the next edit's beforeTextChanged hides it
        // again.
        View icon = getInnerBinding().imgVwPasswordValidation;
        icon.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindContent(FragmentSignUpPasswordBinding binding) {
        // Headers are hidden before the watcher is added, so later edits only touch the validation
        // icon and the view model.
        hideSignupViews(binding);
        addPasswordWatcher(binding);
    }

    public final boolean isLongEnough(String password) {
        // Counts UTF-16 chars: "abcdefg" (7) fails and "abcdefgh" (8) passes.
        return password.length() >= 8;
    }

    public final void addPasswordWatcher(FragmentSignUpPasswordBinding binding) {
        binding.wfTxtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                View icon = binding.imgVwPasswordValidation;
                // The icon is hidden before each edit and decided again in
                // onTextChanged.
                icon.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field keeps the icon hidden and resets the valid flag and the stored
                // password.
                if (s.length() > 0) {
                    boolean valid = isLongEnough(s.toString());
                    View icon = binding.imgVwPasswordValidation;
                    // The icon is shown for text that is too short. For example, "pass" shows the
                    // icon and "password1" hides it.
                    icon.setVisibility(valid ? View.GONE : View.VISIBLE);
                    getViewModel().setPasswordValid(valid);
                    // Only a valid password is stored. Shorter text replaces any earlier stored
                    // value with an empty string.
                    getViewModel().setPassword(valid ? s.toString() : "");
                } else {
                    getViewModel().setPasswordValid(false);
                    getViewModel().setPassword("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public final void hideSignupViews(FragmentSignUpPasswordBinding innerBinding) {
        View title = innerBinding.txtVwSignunPasswordAppTitle;
        title.setVisibility(View.GONE);
        View icon = innerBinding.imgVwSignupPasswordIcon;
        icon.setVisibility(View.GONE);
        View subtitle = innerBinding.txtVwSignuPassSubtitle;
        subtitle.setVisibility(View.GONE);
        // nextRegistrationLayout is a nested binding, and only its text view is hidden.
        View next = innerBinding.nextRegistrationLayout.nextText;
        next.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the valid flag is restored here; the stored password keeps whatever the watcher
        // last set.
        getViewModel().setPasswordValid(isLongEnough(String.valueOf(getInnerBinding().wfTxtPassword.getText())));
    }

    @Override
    public int getBackgroundRes() {
        return backgroundRes;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing runs after the superclass has torn down the view.
        clearViewCache();
    }

    public static final class Companion {

        public Companion() {
        }

        public final SignUpPasswordFragment create() {
            return new SignUpPasswordFragment();
        }
    }
}
