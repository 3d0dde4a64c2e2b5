package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class BindingInflater extends FunctionReferenceBase implements TriFunction {
    /**
     * Holds no per-call state, so one shared instance serves every fragment.
     */
    public static final BindingInflater INSTANCE = new BindingInflater();

    public final InterestsWizardBinding inflate8(LayoutInflater p0, ViewGroup p1, boolean p2) {
        RuntimeChecks.checkParameterNotNull(p0, "p0");
        return InterestsWizardBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The third argument is unboxed from Boolean, so passing null throws NullPointerException.
        return inflate8((LayoutInflater)p1, (ViewGroup)p2, (Boolean) p3);
    }


    public BindingInflater() {
      super(3, InterestsWizardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/garvenex/android/databinding/LayoutInterestsUserinfoWizardBinding;", 0);
    }
}
