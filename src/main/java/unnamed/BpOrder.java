/*
 * Holds one order line as five nullable strings. It has a Kotlin-style defaults constructor, value
 * equality and hashing over all five fields, and a Parcel round trip where writeToParcel and
 * CREATOR must agree on field order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * BP order line with quantity, name, price, tax and amount.
 */
public final class BpOrder extends ContentItem2 implements Parcelable {

    public final String qty;
    public final String name;
    public final String price;
    /**
     * tax is the only mutable field, yet equals and hashCode read it. Changing it while the object
     * sits in a hash-based collection makes later lookups miss.
     */
    public String tax;
    public final String amount;

    public BpOrder(String qty,
                   String name,
                   String price,
                   String tax,
                   String amount) {
        this.qty = qty;
        this.name = name;
        this.price = price;
        this.tax = tax;
        this.amount = amount;
    }

    // Each set bit of mask replaces the matching argument with its default.
    public BpOrder(String qty, String name, String price, String tax, String amount, int mask, DefaultConstructorMarker marker) {
        // Each mask bit picks the default for one argument, in order. For example, mask 31 (binary
        // 11111) gives qty "0" and the other four fields null, which is exactly what the no-arg
        // constructor below produces.
        this((mask & 1) != 0 ? "0" : qty,
                (mask & 2) != 0 ? null : name,
                (mask & 4) != 0 ? null : price,
                (mask & 8) != 0 ? null : tax,
                (mask & 16) != 0 ? null : amount);
    }

    public final String getQty() {
        return this.qty;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getTax() {
        return this.tax;
    }

    public final String getAmount() {
        return this.amount;
    }

    /**
     * Passes 31 so every argument takes its default: qty "0", the rest null.
     */
    public BpOrder() {
        this((String)null, (String)null, (String)null, (String)null, (String)null, 31, (DefaultConstructorMarker)null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This write order (qty, name, price, tax, amount) must match the read order in CREATOR,
        // or fields come back shifted.
        out.writeString(this.qty);
        out.writeString(this.name);
        out.writeString(this.price);
        out.writeString(this.tax);
        out.writeString(this.amount);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BpOrder)) return false;

        BpOrder bpOrder = (BpOrder) o;

        if (!Intrinsics.areEqual(qty, bpOrder.qty)) return false;
        if (!Intrinsics.areEqual(name, bpOrder.name)) return false;
        if (!Intrinsics.areEqual(price, bpOrder.price)) return false;
        if (!Intrinsics.areEqual(tax, bpOrder.tax)) return false;
        if (!Intrinsics.areEqual(amount, bpOrder.amount)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = qty != null ? qty.hashCode() : 0;
        // Standard 31-multiplier fold; a null field contributes 0 at its position.
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (tax != null ? tax.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label printed here is "BPOrderVM", not the class name.
        return "BPOrderVM(qty=" + qty + ", name=" + name + ", price=" + price + ", tax=" + tax + ", amount="
                + amount + ")";
    }


    public static final Parcelable.Creator<BpOrder> CREATOR = new Parcelable.Creator<BpOrder>() {
        @Override
        public final BpOrder createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            // The five readString calls run left to right, so each fills the argument matching the
            // order in which writeToParcel wrote it.
            return new BpOrder(source.readString(), source.readString(), source.readString(), source.readString(),
                    source.readString());
        }

        @Override
        public final BpOrder[] newArray(int size) {
            return new BpOrder[size];
        }
    };

}
