/*
 * Base list entry holding a label and colour resource id, an optional parent id, a count and an
 * enabled flag, and it always hands BaseItemState the fixed values false and 0. The overloads
 * taking a DefaultConstructorMarker forward to the plain constructor, and one of them first
 * replaces arguments according to a bit mask.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ListItem extends BaseItemState {

    /**
     * The only mutable field; every other value is final once constructed.
     */
    public int count;
    public final Integer parentId;
    public final int colorRes;
    public final int labelRes;

    public final boolean enabled;

    // Applies the default values selected by the mask bits
    public ListItem(
            int labelRes,
            int colorRes,
            Integer parentId,
            int count,
            boolean enabled,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // Bit 4 replaces parentId with null and bit 0x10 forces enabled to true; other bits are
        // ignored, so mask 0x14 with parentId 7 and enabled false yields null and true.
        this(labelRes, colorRes, (mask & 4) != 0 ? null : parentId, count, (mask & 0x10) != 0 ? true : enabled, null);
    }

    public ListItem(
            int labelRes,
            int colorRes,
            Integer parentId,
            int count,
            boolean enabled
    ) {
        super(false, 0);
        this.labelRes = labelRes;
        this.colorRes = colorRes;
        this.parentId = parentId;
        this.count = count;
        this.enabled = enabled;
    }

    public ListItem(
            int labelRes,
            int colorRes,
            Integer parentId,
            int count,
            boolean enabled,
            DefaultConstructorMarker marker
    ) {
        this(labelRes, colorRes, parentId, count, enabled);
    }

    @Override
    public int getCount() {
        return count;
    }

    public final Integer getParentId() {
        return parentId;
    }

    public final int getColorRes() {
        return colorRes;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getLabelRes() {
        return labelRes;
    }

}
