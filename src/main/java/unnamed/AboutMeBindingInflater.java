/*
 * Wraps the static inflate method of LayoutAboutmeUserinfoWizardBinding as one shared
 * three-argument function object. Callers that expect a Function3, such as AboutMeWizardFragment,
 * can then build the binding from an inflater, a parent and an attach flag.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class AboutMeBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final AboutMeBindingInflater INSTANCE = new AboutMeBindingInflater();

    public AboutMeBindingInflater() {
        super(3, LayoutAboutmeUserinfoWizardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/garvenex/android/databinding/LayoutAboutmeUserinfoWizardBinding;", 0);
    }

    public final LayoutAboutmeUserinfoWizardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null inflater throws a NullPointerException here; the parent is passed on unchecked.
        Intrinsics.checkNotNullParameter(inflater, "p0");

        return LayoutAboutmeUserinfoWizardBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The third argument is unboxed, so a null or non-Boolean value there throws.
        return this.inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
