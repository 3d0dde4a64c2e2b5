/*
 * Wraps LayoutStartUserinfoWizardBinding.inflate as a Kotlin three-argument function object, so
 * code that expects a Function3 can inflate that binding from an inflater, a parent and an attach
 * flag. One shared INSTANCE is used.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class InflateFunction extends FunctionReferenceImpl implements Function3 {
    public static final InflateFunction INSTANCE = new InflateFunction();

    public final LayoutStartUserinfoWizardBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return LayoutStartUserinfoWizardBinding.inflate(layoutInflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // The arguments are cast without checks, and the Boolean is unboxed to the primitive flag,
        // so a null third argument throws a NullPointerException.
        return inflate((LayoutInflater) o, (ViewGroup) o1, (Boolean) o2);
    }

    public InflateFunction() {
        super(3, LayoutStartUserinfoWizardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/garvenex/android/databinding/LayoutStartUserinfoWizardBinding;", 0);
    }
}
