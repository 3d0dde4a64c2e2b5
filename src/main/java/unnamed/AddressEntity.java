/*
 * Holds one address text set in one language, tied to a place id, as an immutable value with seven
 * public final fields. It converts both ways with AddressByLanguageDto. toAddress copies the five
 * text fields into a new DTO, and the DTO constructor reverses this, taking the place id as a
 * separate argument and fixing addressId at 0. copy and copy$default build changed copies without
 * touching the receiver. equals and hashCode cover all seven fields, so two instances built from
 * the same DTO and place id are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AddressEntity {
    /**
     * Always 0 for instances built from a DTO; the seven-argument constructor and copy store
     * whatever the caller passes.
     */
    public final long addressId;
    public final String formattedAddress;
    public final String subLocalityLevelOne;
    public final String neighborhood;
    public final String language;
    public final String suite;
    public final String placeId;

    /**
     * formattedAddress, language and placeId are checked before any field is set, so a null among
     * them throws and no instance is made. subLocalityLevelOne, neighborhood and suite may be
     * null.
     */
    public AddressEntity(
            long addressId,
            String formattedAddress,
            String subLocalityLevelOne,
            String neighborhood,
            String language,
            String suite,
            String placeId) {
        Intrinsics.checkNotNullParameter(formattedAddress, "formattedAddress");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        this.addressId = addressId;
        this.formattedAddress = formattedAddress;
        this.subLocalityLevelOne = subLocalityLevelOne;
        this.neighborhood = neighborhood;
        this.language = language;
        this.suite = suite;
        this.placeId = placeId;
    }

    public final long getAddressId() {
        return this.addressId;
    }

    public final String getFormattedAddress() {
        return this.formattedAddress;
    }

    public final String getSubLocalityLevelOne() {
        return this.subLocalityLevelOne;
    }

    public final String getNeighborhood() {
        return this.neighborhood;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getSuite() {
        return this.suite;
    }

    public final String getPlaceId() {
        return this.placeId;
    }

    /**
     * addressId and placeId are not carried over. A round trip through the DTO constructor
     * therefore keeps the five texts, resets addressId to 0 and needs the place id supplied again.
     */
    public AddressByLanguageDto toAddress() {
        AddressByLanguageDto addressByLanguage = new AddressByLanguageDto();
        addressByLanguage.setLanguage(getLanguage());
        addressByLanguage.setSuite(getSuite());
        addressByLanguage.setSubLocalityLevelOne(getSubLocalityLevelOne());
        addressByLanguage.setNeighborhood(getNeighborhood());
        addressByLanguage.setFormattedAddress(getFormattedAddress());
        return addressByLanguage;
    }

    /**
     * A null formattedAddress or language read from the DTO, or a null placeId argument, throws in
     * the delegated constructor's checks.
     */
    public AddressEntity(AddressByLanguageDto address, String placeId) {
        this(0L, address.getFormattedAddress(), address.getSubLocalityLevelOne(), address.getNeighborhood(), address.getLanguage(), address.getSuite(), placeId);
    }

    /**
     * Each set bit of mask ignores the matching argument and keeps the current field: 1 addressId,
     * 2 formattedAddress, 4 subLocalityLevelOne, 8 neighborhood, 16 language, 32 suite, 64
     * placeId. For example, mask 126 (2+4+8+16+32+64) keeps every field but addressId, so the
     * result differs only in its id. The last parameter is never read.
     */
    public static AddressEntity copy$default(AddressEntity addressEntity, long addressId, String formattedAddress, String subLocalityLevelOne, String neighborhood, String language, String suite, String placeId, int mask, Object unused) {
        long newAddressId = (mask & 1) != 0 ? addressEntity.addressId : addressId;
        String newFormattedAddress = (mask & 2) != 0 ? addressEntity.formattedAddress : formattedAddress;
        String newSubLocalityLevelOne = (mask & 4) != 0 ? addressEntity.subLocalityLevelOne : subLocalityLevelOne;
        String newNeighborhood = (mask & 8) != 0 ? addressEntity.neighborhood : neighborhood;
        String newLanguage = (mask & 16) != 0 ? addressEntity.language : language;
        String newSuite = (mask & 32) != 0 ? addressEntity.suite : suite;
        if ((mask & 64) != 0) {
            placeId = addressEntity.placeId;
        }
        return addressEntity.copy(newAddressId, newFormattedAddress, newSubLocalityLevelOne, newNeighborhood, newLanguage, newSuite, placeId);
    }

    /**
     * Runs the same three null checks as the constructor, then returns a new instance; the
     * receiver is left unchanged.
     */
    public final AddressEntity copy(long addressId, String formattedAddress, String subLocalityLevelOne, String neighborhood, String language, String suite, String placeId) {
        Intrinsics.checkNotNullParameter(formattedAddress, "formattedAddress");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        return new AddressEntity(addressId, formattedAddress, subLocalityLevelOne, neighborhood, language, suite, placeId);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise all seven fields must match, the Strings
        // via Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof AddressEntity) {
                AddressEntity addressByLanguage = (AddressEntity) other;
                if (addressId != addressByLanguage.addressId) {
                    return false;
                }
                if (!Intrinsics.areEqual(formattedAddress, addressByLanguage.formattedAddress)) {
                    return false;
                }
                if (!Intrinsics.areEqual(subLocalityLevelOne, addressByLanguage.subLocalityLevelOne)) {
                    return false;
                }
                if (!Intrinsics.areEqual(neighborhood, addressByLanguage.neighborhood)) {
                    return false;
                }
                if (!Intrinsics.areEqual(language, addressByLanguage.language)) {
                    return false;
                }
                if (!Intrinsics.areEqual(suite, addressByLanguage.suite)) {
                    return false;
                }
                if (!Intrinsics.areEqual(placeId, addressByLanguage.placeId)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = Long.hashCode(addressId);
        // Folds the fields in declaration order with factor 31, starting from the id's hash, and
        // counts a null nullable field as 0. The three required Strings call hashCode directly
        // because the constructor forbids null there. Equal instances therefore hash alike.
        return (((((((((((hashCode * 31) + formattedAddress.hashCode()) * 31) + (subLocalityLevelOne == null ? 0 : subLocalityLevelOne.hashCode())) * 31) + (neighborhood == null ? 0 : neighborhood.hashCode())) * 31) + language.hashCode()) * 31) + (suite != null ? suite.hashCode() : 0)) * 31) + placeId.hashCode();
    }

    @Override
    public String toString() {
        return "AddressByLanguage(addressId=" + addressId + ", formattedAddress=" + formattedAddress + ", subLocalityLevelOne=" + subLocalityLevelOne + ", neighborhood=" + neighborhood + ", language=" + language + ", suite=" + suite + ", placeId=" + placeId + ')';
    }
}
