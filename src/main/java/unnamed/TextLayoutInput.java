/*
 * Bundles every input a text layout needs as an immutable value: text, style, placeholders, line
 * limit, soft-wrap flag, overflow value, density, layout direction, resource loader and
 * constraints. Instances are compared, hashed and printed over all ten fields, so two inputs count
 * as the same only when each field matches. copy builds a new instance after null-checking its
 * reference arguments, and copy$default lets a caller replace only some fields by filling the rest
 * from an existing instance through a bitmask.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TextLayoutInput {

    public final AnnotatedString text;

    public final n80 style;

    public final List<AnnotatedString.b<PlaceholderSpec>> placeholders;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;

    public final ld0 density;

    public final xd0 layoutDirection;

    public final x90.a resourceLoader;
    /**
     * Kept as a raw long; equals, hashCode and toString go through jd0.g, jd0.q and jd0.r instead
     * of plain long operations.
     */
    public final long constraints;

    /**
     * Stores arguments as given without null checks; only copy checks its reference parameters.
     */
    public TextLayoutInput(AnnotatedString annotatedString, n80 n80Var, List<AnnotatedString.b<PlaceholderSpec>> list, int i, boolean z, int i2, ld0 density, xd0 layoutDirection, x90.a resourceLoader, long j) {
        this.text = annotatedString;
        this.style = n80Var;
        this.placeholders = list;
        this.maxLines = i;
        this.softWrap = z;
        this.overflow = i2;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.resourceLoader = resourceLoader;
        this.constraints = j;
    }

    /**
     * Delegates unchanged; the marker is ignored, and copy passes null for it.
     */
    public TextLayoutInput(AnnotatedString annotatedString, n80 n80Var, List list, int i, boolean z, int i2, ld0 density, xd0 layoutDirection, x90.a resourceLoader, long j, DefaultConstructorMarker defaultConstructorMarker) {
        this(annotatedString, n80Var, list, i, z, i2, density, layoutDirection, resourceLoader, j);
    }

    /**
     * Each bit of i3 marks an argument to take from textLayoutInputVar instead of the call: 1
     * text, 2 style, 4 placeholders, 8 maxLines, and so on up to 512 constraints. With i3 = 513
     * the copy keeps the current text and constraints and uses the other eight passed values; obj
     * is ignored.
     */
    public static TextLayoutInput copy$default(TextLayoutInput textLayoutInputVar, AnnotatedString annotatedString, n80 n80Var, List list, int i, boolean z, int i2, ld0 density, xd0 layoutDirection, x90.a resourceLoader, long j, int i3, Object obj) {
        return textLayoutInputVar.copy((i3 & 1) != 0 ? textLayoutInputVar.text : annotatedString, (i3 & 2) != 0 ? textLayoutInputVar.style : n80Var, (i3 & 4) != 0 ? textLayoutInputVar.placeholders : list, (i3 & 8) != 0 ? textLayoutInputVar.maxLines : i, (i3 & 16) != 0 ? textLayoutInputVar.softWrap : z, (i3 & 32) != 0 ? textLayoutInputVar.getOverflow() : i2, (i3 & 64) != 0 ? textLayoutInputVar.density : density, (i3 & 128) != 0 ? textLayoutInputVar.layoutDirection : layoutDirection, (i3 & 256) != 0 ? textLayoutInputVar.resourceLoader : resourceLoader, (i3 & 512) != 0 ? textLayoutInputVar.getConstraints() : j);
    }

    /**
     * Rejects a null text, style, placeholders, density, layoutDirection or resourceLoader before
     * building; maxLines, softWrap, overflow and constraints are primitives and need no check.
     */
    public final TextLayoutInput copy(AnnotatedString text, n80 style, List<AnnotatedString.b<PlaceholderSpec>> placeholders, int maxLines, boolean softWrap, int overflow, ld0 density, xd0 layoutDirection, x90.a resourceLoader, long constraints) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(placeholders, "placeholders");
        Intrinsics.checkNotNullParameter(density, "density");
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        Intrinsics.checkNotNullParameter(resourceLoader, "resourceLoader");
        return new TextLayoutInput(text, style, placeholders, maxLines, softWrap, overflow, density, layoutDirection, resourceLoader, constraints, null);
    }

    public final long getConstraints() {
        return this.constraints;
    }

    public final ld0 getDensity() {
        return this.density;
    }

    public final xd0 getLayoutDirection() {
        return this.layoutDirection;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextLayoutInput)) {
            return false;
        }
        TextLayoutInput textLayoutInputVar = (TextLayoutInput) other;
        // layoutDirection is compared by reference, overflow through dd0.d and constraints through
        // jd0.g, and every other field through Intrinsics.areEqual or primitive equality; all ten
        // must match.
        if (Intrinsics.areEqual(this.text, textLayoutInputVar.text) && Intrinsics.areEqual(this.style, textLayoutInputVar.style) && Intrinsics.areEqual(this.placeholders, textLayoutInputVar.placeholders) && this.maxLines == textLayoutInputVar.maxLines && this.softWrap == textLayoutInputVar.softWrap && dd0.d(getOverflow(), textLayoutInputVar.getOverflow()) && Intrinsics.areEqual(this.density, textLayoutInputVar.density) && this.layoutDirection == textLayoutInputVar.layoutDirection && Intrinsics.areEqual(this.resourceLoader, textLayoutInputVar.resourceLoader) && jd0.g(getConstraints(), textLayoutInputVar.getConstraints())) {
            return true;
        }
        return false;
    }

    public final int getMaxLines() {
        return this.maxLines;
    }

    public final int getOverflow() {
        return this.overflow;
    }

    public final List<AnnotatedString.b<PlaceholderSpec>> getPlaceholders() {
        return this.placeholders;
    }

    @Override
    public int hashCode() {
        // Folds the same ten fields in the order equals checks them, multiplying by 31 before each
        // addition, with overflow hashed by dd0.e and constraints by jd0.q.
        return (((((((((((((((((this.text.hashCode() * 31) + this.style.hashCode()) * 31) + this.placeholders.hashCode()) * 31) + this.maxLines) * 31) + Boolean.hashCode(this.softWrap)) * 31) + dd0.e(getOverflow())) * 31) + this.density.hashCode()) * 31) + this.layoutDirection.hashCode()) * 31) + this.resourceLoader.hashCode()) * 31) + jd0.q(getConstraints());
    }

    public final x90.a getResourceLoader() {
        return this.resourceLoader;
    }

    public final boolean getSoftWrap() {
        return this.softWrap;
    }

    public final n80 getStyle() {
        return this.style;
    }

    public final AnnotatedString getText() {
        return this.text;
    }

    @Override
    public String toString() {
        // Lists all ten fields; overflow and constraints are rendered through dd0.f and jd0.r
        // rather than as raw numbers.
        return "TextLayoutInput(text=" + ((Object) this.text) + ", style=" + this.style + ", placeholders=" + this.placeholders + ", maxLines=" + this.maxLines + ", softWrap=" + this.softWrap + ", overflow=" + ((Object) dd0.f(getOverflow())) + ", density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", resourceLoader=" + this.resourceLoader + ", constraints=" + ((Object) jd0.r(getConstraints())) + ')';
    }
}
