/*
 * Sign-up wizard step where the user picks a gender. The base UserInfoWizardFragment gets its
 * layout inflater, title, icon and background through the overridden getters, and these return
 * values fixed in the constructor. setupViews hides the header views and makes this fragment the
 * click listener for the two gender layouts. onClick works them as exclusive toggles and writes
 * "female", "male" or null to the view model.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garvenex.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SignUpGenderFragment extends UserInfoWizardFragment<FragmentSignUpGenderBinding> implements View.OnClickListener
{
    public static final FragmentFactory companion;
    /**
     * Cleared in onDestroyView through clearViewCache.
     */
    public Map<Integer, View> viewCache9;
    public final int backgroundRes;
    public final int iconRes;
    public final int titleRes;
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentSignUpGenderBinding> bindingInflater;

    /**
     * Adapts FragmentSignUpGenderBinding.inflate into a three-argument Function3 the base class
     * can call; one shared instance serves every fragment.
     */
    public static final class BindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final SignUpGenderFragment.BindingInflater instance = new SignUpGenderFragment.BindingInflater();

        public BindingInflater() {
            super(3, FragmentSignUpGenderBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/garvenex/android/databinding/FragmentSignUpGenderBinding;",
                    0);
        }

        public final FragmentSignUpGenderBinding inflate3(LayoutInflater p1, ViewGroup p2, boolean p3) {
            return FragmentSignUpGenderBinding.inflate(p1, p2, p3);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            // Casts the untyped arguments; a null third argument would throw a
            // NullPointerException when the Boolean is unboxed.
            return inflate3((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
        }
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentSignUpGenderBinding> createBindingInflater() {
        return this.bindingInflater;
    }

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public void bindContent(FragmentSignUpGenderBinding binding) {
        this.setupViews(binding);
    }

    public final void setupViews(FragmentSignUpGenderBinding binding) {
        View view = binding.txtVwSignunNameAppTitle;
        // The title, icon, prompt and the next button are hidden in this step.
        view.setVisibility(View.GONE);
        view = binding.imgVwSignupGenderIcon;
        view.setVisibility(View.GONE);
        view = binding.txtVwWhichAreYou;
        view.setVisibility(View.GONE);
        view = binding.layoutSignUpFragNext.nextText;
        view.setVisibility(View.GONE);
        // Both layouts share this listener, and onClick tells them apart by view id.
        binding.linLayFemaleGender.setOnClickListener(this);
        binding.linLayMaleGender.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        FragmentSignUpGenderBinding binding = this.getInnerBinding();
        Integer viewId = v == null ? null : v.getId();
        // Tapping female when unselected selects it, clears male and sets "female"; tapping again
        // clears it and sets null. Ids other than the two layouts do nothing.
        if (viewId == null || viewId != R.id.lin_lay_female_gender) {
            Integer clickedId = v == null ? null : v.getId();
            if (clickedId != null) {
                int id = clickedId;
                if (id == R.id.lin_lay_male_gender) {
                    RelativeLayout maleLayout = binding.linLayMaleGender;
                    maleLayout.setSelected(!maleLayout.isSelected());
                    binding.linLayFemaleGender.setSelected(false);
                    getViewModel().setGender(binding.linLayMaleGender.isSelected() ? "male" : null);
                }
            }
        } else {
            RelativeLayout femaleLayout = binding.linLayFemaleGender;
            femaleLayout.setSelected(!femaleLayout.isSelected());
            binding.linLayMaleGender.setSelected(false);
            getViewModel().setGender(binding.linLayFemaleGender.isSelected() ? "female" : null);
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
        this.viewCache9.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public SignUpGenderFragment() {
        this.viewCache9 = new LinkedHashMap<>();
        this.backgroundRes = R.drawable.shape_full_circle_mango;
        this.iconRes = R.drawable.prof_wizard_gender_icon;
        this.titleRes = R.string.lbl_which_one_are_you;
        // Every fragment uses the same inflater instance.
        this.bindingInflater = BindingInflater.instance;
    }

    static {
        // Built through the marker constructor; newInstance returns a new fragment without
        // arguments.
        companion = new FragmentFactory(null);
    }

    public static final class FragmentFactory {
        public final SignUpGenderFragment newInstance() {
            return new SignUpGenderFragment();
        }

        public FragmentFactory() {
        }

        public FragmentFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
