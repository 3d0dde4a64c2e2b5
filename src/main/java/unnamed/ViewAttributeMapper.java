/*
 * A singleton that returns a view's attribute source resource map from Android's
 * View.getAttributeSourceResourceMap. Kotlin null checks are applied to both the view and the
 * result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import java.util.Map;

public final class ViewAttributeMapper {
    public static final ViewAttributeMapper INSTANCE = new ViewAttributeMapper();

    public final Map<Integer, Integer> getAttributeSourceResourceMap(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Map<Integer, Integer> attributeSourceResourceMap = view.getAttributeSourceResourceMap();
        // A null map from the platform call fails this check and throws, so callers never receive
        // null.
        Intrinsics.checkNotNullExpressionValue(attributeSourceResourceMap, "view.attributeSourceResourceMap");
        return attributeSourceResourceMap;
    }
}
