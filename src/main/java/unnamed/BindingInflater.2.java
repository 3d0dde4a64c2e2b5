package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Adapts the static inflate method of the binding to Function3, so it can be passed as a value.
 */
public final class BindingInflater extends FunctionReferenceImpl implements Function3 {

    public static final BindingInflater INSTANCE = new BindingInflater();

    public final LayoutSocialLinksWizardBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return LayoutSocialLinksWizardBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Unboxes the third argument; a null Boolean throws a NullPointerException here.
        return inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
    }

    public BindingInflater() {
        // Arity 3; the signature string must match the binding's static inflate method.
        super(3, LayoutSocialLinksWizardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/garvenex/android/databinding/LayoutSocialLinksWizardBinding;", 0);
    }

}
