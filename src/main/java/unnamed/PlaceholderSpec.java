/*
 * Value holder for a placeholder's width, height and vertical alignment, with equality, hashing
 * and text form over those three fields.
 */
package unnamed;

public final class PlaceholderSpec {
    public long width;
    public long height;
    public int verticalAlign;

    public final long getHeight() {
        return this.height;
    }

    public final int getVerticalAlign() {
        return this.verticalAlign;
    }

    public final long getWidth() {
        return this.width;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaceholderSpec)) {
            return false;
        }
        PlaceholderSpec other = (PlaceholderSpec) obj;
        if (getWidth() != other.getWidth()) {
            return false;
        }
        if (getHeight() != other.getHeight()) {
            return false;
        }
        return getVerticalAlign() == other.getVerticalAlign();
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual 31 multiplier, so specs equal under equals share a
        // hash; e.g. width 1, height 0, align 0 gives (1*31+0)*31+0 = 961.
        return (((Long.hashCode(getWidth()) * 31) + Long.hashCode(getHeight())) * 31) + Integer.hashCode(getVerticalAlign());
    }

    @Override
    public String toString() {
        // Prints the alignment under the label placeholderVerticalAlign, not the getter's name.
        return "Placeholder(width=" + String.valueOf(getWidth()) + ", height=" + String.valueOf(getHeight()) + ", placeholderVerticalAlign=" + String.valueOf(getVerticalAlign()) + ')';
    }
}
