/*
 * Singleton Kotlin function reference to WorkUserInfoWizardBinding.inflate, so the binding factory
 * can be passed around as a three-argument function. invoke casts and unboxes its untyped
 * arguments, then calls inflateBinding.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Function reference to the binding's inflate method.
 */
public final class BindingInflaterFunction extends FunctionReferenceImpl implements Function3 {

    public static final BindingInflaterFunction INSTANCE = new BindingInflaterFunction();

    public BindingInflaterFunction() {
        super(3, WorkUserInfoWizardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/garvenex/android/databinding/LayoutWorkUserinfoWizardBinding;", 0);
    }

    public final WorkUserInfoWizardBinding inflateBinding(LayoutInflater p0, ViewGroup p1, boolean p2) {
        // A null inflater throws here; the parent ViewGroup may be null.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return WorkUserInfoWizardBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // A null or non-Boolean third argument fails on the cast or the unboxing.
        return inflateBinding((LayoutInflater) p0, (ViewGroup) p1, ((Boolean) p2).booleanValue());
    }
}
