/*
 * Runs the birthdate step of the profile wizard. It hands its base class a background, icon and
 * title resource plus a binding inflater. Tapping the bound text view opens a date picker tied to
 * that view. The picker's boolean result either stores the view's text as the birthdate and marks
 * the step valid, or marks it invalid and shows an error hint. On each resume the step is marked
 * invalid while the view still shows the placeholder label.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BirthdateUserinfoFragment extends UserInfoWizardFragment<LayoutBirthdateUserinfoWizardBinding> {

    /**
     * Single shared companion whose newInstance creates a fragment with no arguments.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Stateless inflater shared by every instance and returned from createBindingInflater.
     */
    public final Function3<LayoutInflater, ViewGroup, Boolean, LayoutBirthdateUserinfoWizardBinding> bindingInflater;
    /**
     * Emptied by clearViewCache when the view is destroyed.
     */
    public Map<Integer, View> _$_findViewCache;
    public final int backgroundRes;
    public final int iconRes;
    public final int titleRes;

    /**
     * Resource ids are fixed here, so every instance shows the same background, icon and title.
     */
    public BirthdateUserinfoFragment() {
        this._$_findViewCache = new LinkedHashMap<Integer, View>();
        this.backgroundRes = R.drawable.shape_full_circle_tangerine;
        this.iconRes = R.drawable.prof_wizard_birthdate_icon;
        this.titleRes = R.string.lbl_whats_date_of_birth;
        this.bindingInflater = BirthdateUserinfoFragment.BindingInflaterFunction.INSTANCE;
    }

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, LayoutBirthdateUserinfoWizardBinding> createBindingInflater() {
        return this.bindingInflater;
    }

    @Override
    public void bindContent(LayoutBirthdateUserinfoWizardBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // The listener passes this fragment to the static helper, which opens the picker on each
        // click.
        binding.textView.setOnClickListener(view -> onBindingCreated$lambda(this, view));
    }

    public static final void onBindingCreated$lambda(BirthdateUserinfoFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showDatePicker();
    }

    public final void showDatePicker() {
        // The picker starts from the current text and the localized date format, runs as a child
        // fragment with no tag, and is given the same text view. Its callback carries only a
        // boolean, so the listener reads the chosen date back from that view.
        DatePickerFragment.newInstance(this.getInnerBinding().textView.getText().toString(), true, this.getString(R.string.personal_info_date_format)).setDateView(this.getInnerBinding().textView).setListener(it -> showDatePicker$lambda(this, it)).show(this.getChildFragmentManager(), (String)null);
    }

    public static final void showDatePicker$lambda(BirthdateUserinfoFragment this$0, boolean it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A true result saves the text before marking the step valid. A false result marks it
        // invalid and then shows the birthdate error message.
        if (it) {
            this$0.getViewModel().setBirthdate(this$0.getInnerBinding().textView.getText().toString());
            this$0.getViewModel().setValid(true);
        } else {
            this$0.getViewModel().setValid(false);
            this$0.showHint(this$0.getString(R.string.msg_error_birthdate));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // While the text equals the placeholder label, no date has been chosen yet, so validity is
        // forced off. Otherwise it is left as it was.
        if (Intrinsics.areEqual(this.getInnerBinding().textView.getText(), ResourceUtils.getString(R.string.lbl_date_of_birth))) {
            this.getViewModel().setValid(false);
        }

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
        this._$_findViewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views are dropped after the base class has torn down the view.
        this.clearViewCache();
    }

    public static final class Companion {
        public final BirthdateUserinfoFragment newInstance() {
            return new BirthdateUserinfoFragment();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Function reference to LayoutBirthdateUserinfoWizardBinding.inflate, used as the
     * three-argument binding inflater.
     */
    public static final class BindingInflaterFunction extends FunctionReferenceImpl implements Function3 {
        public static final BirthdateUserinfoFragment.BindingInflaterFunction INSTANCE;

        public final LayoutBirthdateUserinfoWizardBinding invoke(LayoutInflater p0, ViewGroup parent, boolean attachToParent) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            return LayoutBirthdateUserinfoWizardBinding.inflate(p0, parent, attachToParent);
        }

        @Override
        public Object invoke(Object inflater, Object parent, Object attachToParent) {
            // Generic entry point. Casting and unboxing attachToParent means a null third argument
            // throws NullPointerException.
            return invoke((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
        }

        static {
            BirthdateUserinfoFragment.BindingInflaterFunction instance = new BirthdateUserinfoFragment.BindingInflaterFunction();
            INSTANCE = instance;
        }

        public BindingInflaterFunction() {
            // Arity 3, plus the owner class, name and JVM signature of the referenced inflate
            // method.
            super(3, LayoutBirthdateUserinfoWizardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/garvenex/android/databinding/LayoutBirthdateUserinfoWizardBinding;", 0);
        }
    }
}
