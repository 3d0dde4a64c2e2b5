/*
 * Static helper called like an extension on Context. It checks both the receiver and the result of
 * LayoutInflater.from with Kotlin's null checks, so a null inflater throws instead of reaching the
 * caller.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;

import org.jetbrains.annotations.NotNull;

/**
 * Syntactic sugar for [LayoutInflater.from].
 */
public final class LayoutInflaterKt {
    @NotNull
    public static final LayoutInflater inflaterFrom(@NotNull Context $this$inflaterFrom) {
        Intrinsics.checkNotNullParameter($this$inflaterFrom, "<this>");
        LayoutInflater from = LayoutInflater.from($this$inflaterFrom);
        Intrinsics.checkNotNullExpressionValue(from, "from(this)");
        return from;
    }
}
