/*
 * Wraps the static LikeProfileWizardBinding.inflate method as a three-argument Kotlin function
 * object. Code that holds a Function3, such as WhoCanFollowFragment's bindingInflater, can inflate
 * that binding through it. invoke casts its untyped arguments and forwards them to inflate.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class BindingFactory extends FunctionReferenceImpl implements Function3 {
    public static final BindingFactory INSTANCE = new BindingFactory();

    public BindingFactory() {
        // The arity 3, owner class, method name and JVM signature identify the static inflate
        // method to the Kotlin function-reference machinery.
        super(3, LikeProfileWizardBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/garvenex/android/databinding/LayoutLikeProfileWizardBinding;",
                0);
    }

    public final LikeProfileWizardBinding inflate(LayoutInflater p0, ViewGroup group, boolean z) {
        // Only the inflater is checked for null; the parent group and the attach flag are passed
        // through unchecked.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return LikeProfileWizardBinding.inflate(p0, group, z);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Unboxing o2 throws NullPointerException if it is null, and an argument of the wrong type
        // throws ClassCastException.
        return inflate((LayoutInflater) o, (ViewGroup) o1, (Boolean) o2);
    }
}
