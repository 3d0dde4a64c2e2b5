/*
 * Describes a font by resource id, FontWeight and an int style, with equality, hashing and text
 * built from all three. The style is read through getSize and handled by FontStyle helpers.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceFont implements WeightedItem {
    /**
     * No constructor is declared, so a new instance starts with resId 0, weight null and style 0
     * until the fields are assigned.
     */
    public int resId;
    public FontWeight weight;
    public int style;
    public final int getResId() {
        return this.resId;
    }
    @Override
    public int getSize() {
        return this.style;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ResourceFont)) {
            return false;
        } else {
            int ownResId = this.resId;
            ResourceFont other = (ResourceFont)obj;
            if (ownResId != other.resId) {
                return false;
            } else if (!Intrinsics.areEqual(this.getWeight(), other.getWeight())) {
                return false;
            } else if (!FontStyle.equalsImpl0(this.getSize(), other.getSize())) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public FontWeight getWeight() {
        return this.weight;
    }

    @Override
    public int hashCode() {
        // A null weight hashes as 0, since equals treats two null weights as equal.
        return (this.resId * 31 + (this.getWeight() == null ? 0 : this.getWeight().hashCode())) * 31 + FontStyle.hashCodeImpl(this.getSize());
    }

    @Override
    public String toString() {
        return "ResourceFont(resId=" + this.resId + ", weight=" + this.getWeight() + ", style=" + FontStyle.toStringImpl(this.getSize()) + ')';
    }
}
