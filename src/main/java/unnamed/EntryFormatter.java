/*
 * Formats one map entry as the key written by JsonEscapes.appendQuoted, a colon, then the value's
 * toString. JsonObject2.toString uses it as the per-entry transform for joinToString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class EntryFormatter extends Lambda implements UnaryFunction {
    public static final EntryFormatter instance = new EntryFormatter();

    public final CharSequence invoke(Map.Entry<String, ? extends SerialWrapper> entry) {
        Intrinsics.checkNotNullParameter(entry, "$dstr$k$v");
        String k = entry.getKey();
        SerialWrapper v = entry.getValue();
        StringBuilder sb = new StringBuilder();
        JsonEscapes.appendQuoted(sb, k);
        String result = sb.append(':').append(v).toString();


        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
        return result;
    }

    @Override
    public Object invoke(Object entry) {
        // Bridge for the untyped Function call; an argument that is not a Map.Entry fails with
        // ClassCastException.
        return invoke((Map.Entry) entry);
    }

    public EntryFormatter() {
        super(1);
    }
}
