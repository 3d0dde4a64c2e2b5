/*
 * Builds display-ready modifier rows from sub-modifier DTOs, each with a display name, a price
 * string prefixed with its currency code, and an id. The companion's mapModifiers walks the DTO
 * list in order and calls formatPrice for each price. Items are immutable values compared on all
 * three fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ModifierItem implements Identifiable {
    /**
     * Created through the marker constructor, which just delegates to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    public final String name;
    public final String price;
    public final String id;

    public ModifierItem(String name, String price, String id) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(id, "id");
        this.name = name;
        this.price = price;
        this.id = id;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPrice() {
        return this.price;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModifierItem)) {
            return false;
        }
        ModifierItem modifierVM = (ModifierItem) other;
        // Two items are equal only when name, price and id all match, so two rows with the same id
        // but different prices are not equal.
        return Intrinsics.areEqual(this.name, modifierVM.name) && Intrinsics.areEqual(this.price, modifierVM.price) && Intrinsics.areEqual(getId(), modifierVM.getId());
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields with the usual 31 multiplier, keeping hashCode consistent
        // with equals.
        return (((this.name.hashCode() * 31) + this.price.hashCode()) * 31) + getId().hashCode();
    }

    @Override
    public String toString() {
        return "ModifierVM(name=" + this.name + ", price=" + this.price + ", id=" + getId() + ")";
    }


    public static final class Companion {
        /**
         * Returns a new list in input order, one item per DTO; an empty input gives an empty list.
         * Example: DTOs with ids "x", null, "z" map to ids "x", "1", "z", because the fallback is
         * the element's zero-based position, which advances for every element.
         */
        public final List<ModifierItem> mapModifiers(List<SubModifierDTO> subModifiers) {
            int currentIndex;
            Intrinsics.checkNotNullParameter(subModifiers, "subModifiers");
            // Pre-sizes the result to the input's size.
            ArrayList<ModifierItem> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subModifiers, 10));
            Iterator<SubModifierDTO> it = subModifiers.iterator();
            int index = 0;
            while (true) {
                String id = null;
                if (!it.hasNext()) {
                    return result;
                }
                Object item = (Object) it.next();
                // index goes negative only after wrapping past Integer.MAX_VALUE elements; that
                // case throws rather than producing negative ids.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                SubModifierDTO subModifierDto = (SubModifierDTO) item;
                String displayName = StringUtils.toDisplayName(subModifierDto.getName());
                Companion companion = ModifierItem.Companion;
                CurrencyDTO currency = subModifierDto.getCurrency();
                long price = subModifierDto.getPrice();
                String rawId = subModifierDto.getId();
                if (rawId == null) {
                    currentIndex = index;
                } else {
                    currentIndex = index;
                    id = rawId;
                }
                // Sub-modifiers without an id fall back to their position in the list.
                result.add(new ModifierItem(displayName, companion.formatPrice(currency, price), id == null ? String.valueOf(currentIndex) : id));
                // Advanced after every element, whether or not it had its own id.
                index = currentIndex + 1;
            }
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Result is the currency's formatted code, a single space, then the price formatted by
         * CurrencyFormatter. currency must be non-null, because it is dereferenced directly.
         */
        public final String formatPrice(CurrencyDTO currency, long price) {
            return currency.getFormattedCode() + ' ' + new CurrencyFormatter(currency.getZeroDecimals()).format(String.valueOf(price));
        }
    }
}
