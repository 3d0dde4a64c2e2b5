/*
 * Builds the value named "Filled.ArrowDropDown" on the first call and stores it in a static field,
 * so later calls return that same instance without rebuilding it. The receiver is only
 * null-checked and does not affect the result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ArrowIconsKt {
    public static yx arrowDropDownIcon;

    public static final yx getArrowDropDown(lk $this$ArrowDropDown) {
        Intrinsics.checkNotNullParameter($this$ArrowDropDown, "<this>");
        yx cachedIcon = arrowDropDownIcon;
        if (cachedIcon != null) {
            Intrinsics.checkNotNull(cachedIcon);
            return cachedIcon;
        }
        yx.a builder = new yx.a("Filled.ArrowDropDown", od0.f(24.0f), od0.f(24.0f), 24.0f, 24.0f, 0L, 0, 96, null);
        int pathFillType = jy.a();
        qw fill = new qw(pv.a.a(), null);
        int lineCap = rw.a.a();
        int lineJoin = sw.a.a();
        zx pathBuilder = new zx();
        pathBuilder.e(7.0f, 10.0f);
        pathBuilder.d(5.0f, 5.0f);
        pathBuilder.d(5.0f, -5.0f);
        pathBuilder.b();
        Unit unit = Unit.INSTANCE;
        yx icon = ((yx.a) null).b(builder, pathBuilder.c(), pathFillType, "", fill, 1.0f, null, 1.0f, 1.0f, lineCap, lineJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).d();
        // Stored before returning; until this assignment runs, each call takes the build path
        // again.
        arrowDropDownIcon = icon;
        Intrinsics.checkNotNull(icon);
        return icon;
    }
}
