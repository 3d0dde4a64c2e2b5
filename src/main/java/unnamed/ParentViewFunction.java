/*
 * Maps a view to its parent when that parent is a View, and to null otherwise; in
 * findViewTreeOwner that null ends the upward walk through ancestors.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewParent;

public final class ParentViewFunction extends Lambda<View>  implements UnaryFunction<View, View> {
    public static final ParentViewFunction INSTANCE = new ParentViewFunction();

    @Override
    public final View invoke(View view) {
        View view2 = view;
        Intrinsics.checkNotNullParameter(view2, "view");
        ViewParent parent = view2.getParent();
        return parent instanceof View ? (View) parent : null;
    }

    public ParentViewFunction() {
        super(1);
    }
}
