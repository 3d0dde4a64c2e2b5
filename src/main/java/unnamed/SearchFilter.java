/*
 * Value holder for a list of autofill types, a Rect and a String callback, with equality and
 * hashing over exactly those three fields.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import androidx.compose.ui.autofill.AutofillType;
import androidx.compose.ui.geometry.Rect;

public final class SearchFilter {

    public List<AutofillType> items;

    public Rect info;

    public UnaryFunction<String, Unit> attributes;
    /**
     * Fixed at 8, assigned in the static block below.
     */
    public static final int DEFAULT_LIMIT;
    public static final Companion Companion = new Companion(null);

    static {
        DEFAULT_LIMIT = 8;
    }

    public final List<AutofillType> getItems() {
        return this.items;
    }

    public final Rect getInfo() {
        return this.info;
    }

    public final UnaryFunction<String, Unit> getAttributes() {
        return this.attributes;
    }

    /**
     * Has no members; the marker constructor ignores its argument and builds the same empty
     * object.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchFilter)) {
            return false;
        }
        SearchFilter searchFilter = (SearchFilter) other;
        // Compares items, then info, then attributes, stopping at the first mismatch;
        // Intrinsics.areEqual treats two nulls as equal.
        return !Intrinsics.areEqual(this.items, searchFilter.items) ? false : !Intrinsics.areEqual(this.info, searchFilter.info) ? false : Intrinsics.areEqual(this.attributes, searchFilter.attributes);
    }

    @Override
    public int hashCode() {
        // items is dereferenced without a null check, so it must be set before hashing, while info
        // and attributes add 0 when null.
        int result = this.items.hashCode() * 31;
        Rect rangeModel = this.info;
        int i = 0;
        int combined = (result + (rangeModel == null ? 0 : rangeModel.hashCode())) * 31;
        UnaryFunction<String, Unit> attributes = this.attributes;
        if (attributes != null) {
            i = attributes.hashCode();
        }
        // Example: items hash 2, info null, attributes hash 5 give (2*31 + 0)*31 + 5 = 1927.
        return combined + i;
    }
}
