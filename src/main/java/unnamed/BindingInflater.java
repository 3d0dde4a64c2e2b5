/*
 * Turns the static LikeProfileWizardBinding.inflate into a three-argument function object, so code
 * that expects a Function3 can inflate this layout. invoke casts its untyped arguments and passes
 * them to inflate.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // Arity 3, the owning class, the method name and its JVM signature describe which inflate
        // method this object refers to.
        super(3, LikeProfileWizardBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/garvenex/android/databinding/LayoutLikeProfileWizardBinding;",
                0);
    }

    public final LikeProfileWizardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return LikeProfileWizardBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
