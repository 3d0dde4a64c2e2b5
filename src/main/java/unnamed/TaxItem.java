/*
 * Immutable display model for one tax, built from a TaxDto by the nested Factory (held in
 * Companion) and passed between Android components as a Parcelable. fromTaxDto turns branch counts
 * and the tax value into localized strings and assigns a color; fromTaxDtos maps a list through it
 * in order. The constructor rejects null for every string field, which lets hashCode call hashCode
 * on each of them.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * TaxItem Model
 *
 * <ul>
 *  <li> Use [TaxItem.Factory] to batch-create a list of 'taxItem(s)' from 'TaxDto(s)'</li>
 *  <li> Use [TaxItem.Factory] to create one 'taxItem' from a 'TaxDto'</li>
 * </ul>
 *
 */
public final class TaxItem extends BaseModel implements Parcelable,Identifiable {

    public static final Factory Companion = new Factory(null);

    public final String id;
    public final String name;
    public final String description;
    public final String availableAt;
    public final String taxValue;
    public final int backgroundColor;

    public TaxItem(String id, String name, String description, String availableAt, String taxValue, int backgroundColor) {
        // These Kotlin checks throw for any null string, including values read back from a Parcel
        // or taken from a TaxDto.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(availableAt, "availableAt");
        Intrinsics.checkNotNullParameter(taxValue, "taxValue");
        this.id = id;
        this.name = name;
        this.description = description;
        this.availableAt = availableAt;
        this.taxValue = taxValue;
        this.backgroundColor = backgroundColor;
    }

    public final String getAvailableAt() {
        return this.availableAt;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTaxValue() {
        return this.taxValue;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TaxItem)) return false;

        TaxItem that = (TaxItem) o;
        // Compares all six fields, the same ones hashCode uses, so equal items give equal hashes.
        if (!Intrinsics.areEqual(this.getId(), that.getId())) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.description, that.description)) return false;
        if (!Intrinsics.areEqual(this.availableAt, that.availableAt)) return false;
        if (!Intrinsics.areEqual(this.taxValue, that.taxValue)) return false;
        if (this.backgroundColor != that.backgroundColor) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 in declaration order, id first and
        // backgroundColor added last.
        return ((((getId().hashCode() * 31 + this.name.hashCode()) * 31 + this.description.hashCode()) * 31 + this.availableAt.hashCode()) * 31 + this.taxValue.hashCode()) * 31 + this.backgroundColor;
    }

    @Override
    public String toString() {
        return "BPTaxVM(id=" + this.getId() + ", name=" + this.name + ", description=" + this.description + ", availableAt=" + this.availableAt + ", taxValue=" + this.taxValue + ", backgroundColor=" + this.backgroundColor + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Write order is id, name, description, availableAt, taxValue, backgroundColor;
        // createFromParcel must read in this same order.
        out.writeString(id);
        out.writeString(name);
        out.writeString(description);
        out.writeString(availableAt);
        out.writeString(this.taxValue);
        out.writeInt(this.backgroundColor);
    }

    public static final Parcelable.Creator<TaxItem> CREATOR = new Parcelable.Creator<TaxItem>() {

        @Override
        public TaxItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these arguments left to right, so the five readString calls take the
            // strings in the order writeToParcel wrote them.
            return new TaxItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public TaxItem[] newArray(int size) {
            return new TaxItem[size];
        }
    };

    public static final class Factory {

        public Factory() {}

        /**
         * factory method for Tax Item
         */
        public final TaxItem fromTaxDto(TaxDto taxDto) {

            String id = taxDto.getId();
            String name = taxDto.getName();
            String description = taxDto.getDescription();
            // A missing description becomes an empty string so the constructor check passes; id
            // and name get no such default.
            if (description == null) description = "";

            // The selected-branch count, 0 when null, both picks the plural form and fills the
            // first placeholder, and the total fills the second; with 3 selected of 5, the
            // quantity-3 form receives 3 and 5.
            String availableAt = GarveNexApplication.getInstance().getResources().getQuantityString(
                    R.plurals.lbl_n_location_available_at,
                    taxDto.getQtySelectedBranches() == null  ? 0 : taxDto.getQtySelectedBranches(),
                    taxDto.getQtySelectedBranches() == null  ? 0 : taxDto.getQtySelectedBranches(),taxDto.getQtyTotalBranches()
            );
            // Throws if the plural lookup returned null.
            Intrinsics.checkNotNullExpressionValue(availableAt, "getInstance().resources.\u2026ranches\n                )");
            // The value is turned into text with String.valueOf and placed into the tax_value
            // string.
            String taxValue = ResourceUtils.getString(R.string.tax_value,String.valueOf(taxDto.getValue()));
            int backgroundColor = ColorPicker.pickColor();

            return new TaxItem(id, name, description, availableAt, taxValue, backgroundColor);
        }

        /**
         * a factory method to obtain a list of TaxItem from [TaxDto]
         */
        public final List<TaxItem>  fromTaxDtos(List<TaxDto> taxDTOS){
            Intrinsics.checkNotNullParameter(taxDTOS,"taxDTOS");
            // Sizes the list to the input, as collectionSizeOrDefault returns a collection's size;
            // 10 applies only to iterables that are not collections.
            ArrayList<TaxItem> taxList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(taxDTOS, 10));
            for (TaxDto t : taxDTOS) {
                // Each DTO goes through the shared Companion factory, keeping the input order.
                taxList.add(TaxItem.Companion.fromTaxDto(t));
            }
            return taxList;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
