/*
 * An immutable paragraph style made of an alignment, a direction, a line height packed in a long,
 * and an indent. The constructor checks the line height, so every creation path, including copy
 * and merge, runs that check. merge overlays another style's set values onto this one.
 * copy$default fills omitted copy arguments from an existing instance according to a bit mask.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class ParagraphStyle {
    public final wc0 textAlign;
    public final yc0 textDirection;
    public final long lineHeight;
    public final bd0 textIndent;

    /**
     * Each set bit in i replaces the passed argument with the source style's value: 1 for align, 2
     * for direction, 4 for line height, 8 for indent. For example, i = 5 takes align and line
     * height from paragraphStyle and keeps the passed direction and indent. obj is ignored.
     */
    public static ParagraphStyle copy$default(ParagraphStyle paragraphStyle, wc0 textAlignment, yc0 textDirection, long j, bd0 textIndent2, int i, Object obj) {
        if ((i & 1) != 0) {
            textAlignment = paragraphStyle.getTextAlign();
        }
        if ((i & 2) != 0) {
            textDirection = paragraphStyle.getTextDirection();
        }
        if ((i & 4) != 0) {
            j = paragraphStyle.getLineHeight();
        }
        if ((i & 8) != 0) {
            textIndent2 = paragraphStyle.textIndent;
        }
        return paragraphStyle.copy(textAlignment, textDirection, j, textIndent2);
    }

    public final ParagraphStyle copy(wc0 textAlignment, yc0 textDirection, long j, bd0 textIndent2) {
        // A copy goes through the marker constructor, which runs the line-height check again.
        return new ParagraphStyle(textAlignment, textDirection, j, textIndent2, null);
    }

    public final long getLineHeight() {
        return this.lineHeight;
    }

    public final wc0 getTextAlign() {
        return this.textAlign;
    }

    public final yc0 getTextDirection() {
        return this.textDirection;
    }

    public final bd0 getTextIndent() {
        return this.textIndent;
    }

    public ParagraphStyle(wc0 textAlign2, yc0 textDirection2, long lineHeight2, bd0 textIndent2) {
        this.textAlign = textAlign2;
        this.textDirection = textDirection2;
        this.lineHeight = lineHeight2;
        this.textIndent = textIndent2;
        // a specified line height must not be negative (NaN is rejected as well)
        if (!yd0.e(getLineHeight(), yd0.a.a()) && !(yd0.h(getLineHeight()) >= 0.0f)) {
            throw new IllegalStateException(("lineHeight can't be negative (" + yd0.h(getLineHeight()) + ')').toString());
        }
    }

    /**
     * The marker parameter is ignored; the call simply delegates to the main constructor.
     */
    public ParagraphStyle(wc0 textAlignment, yc0 textDirection, long j, bd0 textIndent, DefaultConstructorMarker marker) {
        this(textAlignment, textDirection, j, textIndent);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParagraphStyle)) {
            return false;
        }
        ParagraphStyle paragraphStyle = (ParagraphStyle) other;
        // Align, direction and indent are compared with equals, and nulls match only other nulls.
        if (!Intrinsics.areEqual(getTextAlign(), paragraphStyle.getTextAlign())) {
            return false;
        }
        if (!Intrinsics.areEqual(getTextDirection(), paragraphStyle.getTextDirection())) {
            return false;
        }
        // line height is compared with yd0.e rather than Intrinsics.c
        if (!yd0.e(getLineHeight(), paragraphStyle.getLineHeight())) {
            return false;
        }
        return Intrinsics.areEqual(this.textIndent, paragraphStyle.textIndent);
    }

    /**
     * A null other returns this same instance. Otherwise each field comes from other unless it is
     * null there, or, for line height, unless zd0.e is true for other's value; in those cases this
     * style's value is kept. The result is a new, re-validated style.
     */
    public final ParagraphStyle merge(ParagraphStyle other) {
        if (other == null) {
            return this;
        }
        wc0 textAlignment = other.getTextAlign();
        if (textAlignment == null) {
            textAlignment = getTextAlign();
        }
        yc0 textDirection = other.getTextDirection();
        if (textDirection == null) {
            textDirection = getTextDirection();
        }
        long lineHeight2 = other.getLineHeight();
        if (zd0.e(lineHeight2)) {
            lineHeight2 = getLineHeight();
        }
        bd0 textIndent2 = other.textIndent;
        if (textIndent2 == null) {
            textIndent2 = this.textIndent;
        }
        return new ParagraphStyle(textAlignment, textDirection, lineHeight2, textIndent2);
    }

    public int hashCode() {
        wc0 textAlign2 = getTextAlign();
        int i = 0;
        // Null align or direction contributes 0. Non-null values are hashed through wc0.k and
        // yc0.j of their unwrapped values rather than through their own hashCode.
        int hashCode = (((textAlign2 == null ? 0 : wc0.k(textAlign2.m())) * 31) + (getTextDirection() == null ? 0 : yc0.j(getTextDirection().l()))) * 31;
        long lineHeight2 = getLineHeight();
        // The line height is folded in through yd0.i of the packed long.
        int result = (hashCode + yd0.i(lineHeight2)) * 31;
        if (this.textIndent != null) {
            i = this.textIndent.hashCode();
        }
        return result + i;
    }

    public String toString() {
        // The line height is rendered through yd0.j rather than as the raw long.
        return "ParagraphStyle(textAlign=" + getTextAlign() + ", textDirection=" + getTextDirection() + ", lineHeight=" + yd0.j(getLineHeight()) + ", textIndent=" + this.textIndent + ')';
    }
}
