/*
 * Immutable view model built from a price range: a price label formatted into the R.string.upgrade
 * resource and a flag telling whether the range is shown. Companion.create combines
 * formatPriceText and hasValidPrices, and equals, hashCode and toString all cover both fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.android.R;

public final class LinesPriceRangeVM {

    public static final Companion Companion = new Companion(null);

    public final String updateMeText;
    public final boolean visibility;

    public final String getUpdateMeText() {
        return this.updateMeText;
    }

    public final boolean getVisibility() {
        return this.visibility;
    }

    public LinesPriceRangeVM(String updateMeText, boolean visibility) {
        Intrinsics.checkNotNullParameter(updateMeText, "updateMeText");
        this.updateMeText = updateMeText;
        this.visibility = visibility;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinesPriceRangeVM)) {
            return false;
        }
        LinesPriceRangeVM vm = (LinesPriceRangeVM) other;
        if (!Intrinsics.areEqual(this.updateMeText, vm.updateMeText)) {
            return false;
        }
        return this.visibility == vm.visibility;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: the text hash is multiplied by 31 and the boolean adds 1 or 0.
        return this.updateMeText.hashCode() * 31 + (this.visibility ? 1 : 0);
    }

    @Override
    public String toString() {
        return "LinesPriceRangeVM(updateMeText=" + this.updateMeText + ", visibility=" + this.visibility + ")";
    }


    public static final class Companion {

        public final LinesPriceRangeVM create(PriceRangeDTO linesPriceRangeResponse) {
            Intrinsics.checkNotNullParameter(linesPriceRangeResponse, "linesPriceRangeResponse");
            return new LinesPriceRangeVM(this.formatPriceText(linesPriceRangeResponse),
                this.hasValidPrices(linesPriceRangeResponse.getMinPrice(), linesPriceRangeResponse.getMaxPrice()));
        }

        public final boolean hasValidPrices(Long minPrice, Long maxPrice) {
            // Both bounds must be present and strictly positive, so (0, 900) or (null, 900) gives
            // false.
            return minPrice != null && maxPrice != null && minPrice > 0L && maxPrice > 0L;
        }

        public final String formatPriceText(PriceRangeDTO lineInfo) {
            // The zero-decimals setting and the code come from the same optional currency; without
            // a currency the formatter gets null and the code stays null.
            CurrencyFormatter formatter = new CurrencyFormatter(lineInfo.getCurrency() != null ? lineInfo.getCurrency().getZeroDecimals() : null);
            String currencyCode = lineInfo.getCurrency() != null && lineInfo.getCurrency().getCode() != null
                ? lineInfo.getCurrency().getCode().toUpperCase() : null;
            // Intrinsics.areEqual compares the boxed Longs by value, so equal bounds give one
            // price. With code "usd", min 500 and max 900, the argument is "(USD " + formatted 500
            // + " - " + formatted 900 + ")".
            return Intrinsics.areEqual(lineInfo.getMinPrice(), lineInfo.getMaxPrice()) ? ResourceUtils.getString(R.string.upgrade,
                new Object[]{"(" + currencyCode + ' ' + formatter.format(String.valueOf(lineInfo.getMinPrice())) + ')'}

            ) : ResourceUtils.getString(R.string.upgrade,
                new Object[]{"(" + currencyCode + ' ' +
                        formatter.format(String.valueOf(lineInfo.getMinPrice())) + " - " +
                        formatter.format(String.valueOf(lineInfo.getMaxPrice())) + ')'}
            );
        }

        public Companion() {
        }

        /**
         * Ignores the marker and delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
