/*
 * Wraps FragmentSignUpPasswordBinding.inflate as a Function3 singleton, so code expecting an
 * (inflater, parent, attach) function can produce the binding. invoke casts each argument and
 * delegates to the typed inflate. SignUpPasswordFragment uses INSTANCE as its binding inflater.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class PasswordBindingInflater extends FunctionReferenceImpl implements Function3 {

    public static final PasswordBindingInflater INSTANCE = new PasswordBindingInflater();

    public final FragmentSignUpPasswordBinding inflate(LayoutInflater p0, ViewGroup parent, boolean attachToParent) {
        return FragmentSignUpPasswordBinding.inflate(p0, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // A wrong argument type throws ClassCastException. A null third argument fails when the
        // Boolean is unboxed.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public PasswordBindingInflater() {
        // Arity 3, the owner class, the method name and the JVM signature identify the referenced
        // static inflate method to FunctionReferenceImpl.
        super(3, FragmentSignUpPasswordBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/garvenex/android/databinding/FragmentSignUpPasswordBinding;",
                0);
    }
}
