package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class BindingFactory extends yqd implements upd {
    public static final BindingFactory INSTANCE = new BindingFactory();

    public BindingFactory() {
        // Arity 3 and the inflate signature describe a reference to
        // LayoutLikeProfileWizardBinding.inflate, with the three arguments inflater, parent and
        // attach flag.
        super(3, LayoutLikeProfileWizardBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/garvenex/android/databinding/LayoutLikeProfileWizardBinding;",
                0);
    }

    public final LayoutLikeProfileWizardBinding inflate(LayoutInflater p0, ViewGroup group, boolean z) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return LayoutLikeProfileWizardBinding.inflate(p0, group, z);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // o2 is unboxed from Boolean, so a null attach flag throws NullPointerException.
        return inflate((LayoutInflater) o, (ViewGroup) o1, (Boolean) o2);
    }
}
