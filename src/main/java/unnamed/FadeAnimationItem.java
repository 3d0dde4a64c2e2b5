/*
 * Pairs a key with a composable transition function and gives the pair value semantics. equals and
 * hashCode compare both the key, which may be null, and the transition, so two items match only
 * when both parts match.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class FadeAnimationItem<T> {
    public final T key;
    public final Function3<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit> transition;

    public FadeAnimationItem(final T key, final Function3<? super Function2<? super Composer, ? super Integer, Unit>, ? super Composer, ? super Integer, Unit> transition) {
        // A null transition fails here at construction, which lets hashCode call
        // transition.hashCode without a null test.
        Intrinsics.checkNotNullParameter(transition, "transition");
        this.key = key;
        // The unchecked cast only narrows the wildcard type to the field's exact type; nothing is
        // converted at runtime.
        this.transition = (Function3<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit>)transition;
    }

    /**
     * Returns the same key as getKey.
     */
    public final T getItemKey() {
        return this.key;
    }

    public final T getKey() {
        return this.key;
    }

    public final Function3<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit> getTransition() {
        return this.transition;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FadeAnimationItem)) {
            return false;
        }
        final FadeAnimationItem fadeAnimationItem = (FadeAnimationItem)other;
        if (!Intrinsics.areEqual(this.key, fadeAnimationItem.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transition, fadeAnimationItem.transition)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final T key = this.key;
        int hashCode = 0;
        if (key == null) {
            hashCode = 0;
        }
        else {
            hashCode = key.hashCode();
        }
        // A null key contributes 0; for example, key hash 2 and transition hash 5 give 2*31+5 =
        // 67.
        return hashCode * 31 + this.transition.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // The printed label is FadeInFadeOutAnimationItem, not the class name.
        sb.append("FadeInFadeOutAnimationItem(key=");
        sb.append(this.key);
        sb.append(", transition=");
        sb.append(this.transition);
        sb.append(')');
        return sb.toString();
    }
}
