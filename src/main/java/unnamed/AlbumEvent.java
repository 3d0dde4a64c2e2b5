/*
 * Immutable value pairing a boolean flag with an int code; equals, hashCode and toString all use
 * both fields.
 */
package unnamed;

public final class AlbumEvent {
    public final boolean hasFilter;
    public final int code;

    public AlbumEvent(boolean hasFilter, int code) {
        this.hasFilter = hasFilter;
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public final boolean getHasFilter() {
        return this.hasFilter;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AlbumEvent)) return false;
        AlbumEvent that = (AlbumEvent) other;
        if (this.hasFilter != that.hasFilter) return false;
        return this.code == that.code;
    }

    public int hashCode() {
        // The flag counts as 1 or 0 before the multiply, so true with code 5 gives 31 + 5 = 36,
        // and false with code 5 gives 5.
        int result = this.hasFilter ? 1 : 0;
        return (result * 31) + this.code;
    }

    public String toString() {
        return "AlbumEvent(hasFilter=" + this.hasFilter + ", code=" + this.code + ")";
    }
}
