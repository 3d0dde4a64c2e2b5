/*
 * Appends one value of any type to an Appendable, converting it according to its kind; an
 * IOException from the Appendable is passed on to the caller.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public class AppendUtils {

    public static final <T> void appendValue(Appendable receiver, T t, UnaryFunction<? super T, ? extends CharSequence> transform) throws IOException {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        if (transform != null) {
            receiver.append(transform.invoke(t));
        } else if (t == null ? true : t instanceof CharSequence) {
            receiver.append((CharSequence) t);
        } else if (t instanceof Character) {
            receiver.append(((Character) t).charValue());
        } else {
            receiver.append(String.valueOf(t));
        }
    }

}
