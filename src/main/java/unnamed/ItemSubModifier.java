package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemSubModifier extends ContentItem2 implements Parcelable {

    public Integer itemId3;
    public String name;
    public final String subModifierId;
    public Boolean checked;
    public final CurrencyDTO currency;
    public String price;

    public static final Companion Companion = new Companion(null);

    public static final Parcelable.Creator<ItemSubModifier> CREATOR = new Creator();


    @Override
    public int describeContents() {
        return 0;
    }

    /* writeToParcel writes the object's properties to a parcel. The nullable itemId3 and checked
     properties are preceded by a flag telling whether they are present. The currency property is
     written using its own writeToParcel method. CREATOR reads the properties back in the same order.
     */
    public static final class Companion {
        public Companion() {
        }


        /**
         * Bit 2 of the mask means list2 was not given, so no checked states are carried over.
         */
        public static List<ItemSubModifier> fromDtos$default(Companion companion, List list, List list2, int i, Object obj) {

            if ((i & 2) != 0) {
                list2 = null;
            }
            return companion.fromDtos(list, list2);
        }

        public final List<ItemSubModifier> fromDtos(List<SubModifierDTO> subModifiers, List<ItemSubModifier> list) {
            /*Maps each submodifier to an ItemSubModifier, using its index as the itemId.
              checked is copied from the first entry of list that has the same id or the same name,
              or is null when list is null or has no such entry.
              The price is formatted with CurrencyFormatter according to the currency's zero decimals.*/
            Intrinsics.checkNotNullParameter(subModifiers, "subModifiers");
            List<SubModifierDTO> list1 = subModifiers;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list1, 10));
            Iterator indexMap = list1.iterator();
            // Running index, used as each item's itemId.
            int collectionSizeOrDefault = 0;
            while (indexMap.hasNext()) {
                Object next = indexMap.next();
                int i = collectionSizeOrDefault + 1;
                if (collectionSizeOrDefault < 0) {
                    // This check only runs if the index overflows past Integer.MAX_VALUE.
                    CollectionsKt.throwIndexOverflow();
                }
                SubModifierDTO subModifierDto = (SubModifierDTO) next;
                Boolean checked = null;
                if (list != null) {
                    ItemSubModifier match = null;
                    for (ItemSubModifier candidate : list) {
                        // A match on id or on name counts. A renamed item with the same id still
                        // keeps its state, and a different item with the same name takes on that
                        // state.
                        if (Intrinsics.areEqual(candidate.getSubModifierId(), subModifierDto.getId()) || Intrinsics.areEqual(candidate.getName2(), subModifierDto.getName())) {
                            match = candidate;
                            break;
                        }
                    }
                    if (match != null) {
                        checked = match.getChecked();
                    }
                }

                // getCurrency() must not be null here, or both the constructor check and
                // getZeroDecimals fail.
                arrayList.add(new ItemSubModifier(Integer.valueOf(collectionSizeOrDefault), subModifierDto.getName(), subModifierDto.getId(), checked, subModifierDto.getCurrency(), new CurrencyFormatter(subModifierDto.getCurrency().getZeroDecimals()).format(String.valueOf(subModifierDto.getPrice()))));
                collectionSizeOrDefault = i;
            }
            return arrayList;
        }

        public final List<ItemSubModifier> fromDtosChecked(List<SubModifierDTO> subModifiers) {
            Intrinsics.checkNotNullParameter(subModifiers, "subModifiers");
            List<SubModifierDTO> list = subModifiers;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator indexMap = list.iterator();
            int collectionSizeOrDefault = 0;
            while (indexMap.hasNext()) {
                Object next = indexMap.next();
                int i = collectionSizeOrDefault + 1;
                if (collectionSizeOrDefault < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                SubModifierDTO subModifierDto = (SubModifierDTO) next;
                // Same mapping as fromDtos, but every item starts checked.
                arrayList.add(new ItemSubModifier(Integer.valueOf(collectionSizeOrDefault), subModifierDto.getName(), subModifierDto.getId(), Boolean.TRUE, subModifierDto.getCurrency(), new CurrencyFormatter(subModifierDto.getCurrency().getZeroDecimals()).format(String.valueOf(subModifierDto.getPrice()))));
                collectionSizeOrDefault = i;
            }
            return arrayList;
        }

        public final List<SubModifierDTO> toDtos(List<ItemSubModifier> list) {
            //checks whether the submodifier has a non-blank name before including it in the final result
            if (list == null) {
                return null;
            }
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (ItemSubModifier itemSubModifier : list) {
                arrayList.add(new SubModifierDTO(itemSubModifier.getSubModifierId(), itemSubModifier.getName2(), TimeUtils.parseAmount(itemSubModifier.getPrice()), itemSubModifier.getCurrency(), null));
            }
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : arrayList) {
                // Drops items whose name is empty after trimming, for example "  ".
                if (StringsKt.trim((CharSequence) ((SubModifierDTO) obj).getName()).toString().length() > 0) {
                    arrayList2.add(obj);
                }

            }
            return arrayList2;
        }

        public final List<SubModifierDTO> toSelectedDtos(List<ItemSubModifier> list) {
            if (list == null) {
                return null;
            }
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));

            for (ItemSubModifier itemSubModifier : list) {
                String name2 = itemSubModifier.getName2();
                String subModifierId = itemSubModifier.getSubModifierId();
                // A null checked value counts as not selected.
                boolean areEqual = Intrinsics.areEqual(itemSubModifier.getChecked(), Boolean.TRUE);
                // Every selected dto carries a new "usd" currency, not the item's own currency.
                CurrencyDTO currencyDTO = new CurrencyDTO("usd", null, null);
                arrayList.add(new SubModifierDTO(subModifierId, name2, TimeUtils.parseAmount(itemSubModifier.getPrice()), currencyDTO, Boolean.valueOf(areEqual)));

            }
            ArrayList arrayList2 = new ArrayList();

            for (Object obj : arrayList) {
                // Keeps only the checked items. An empty result means nothing was selected.
                if (Intrinsics.areEqual(((SubModifierDTO) obj).isSelected(), Boolean.TRUE)) {
                    arrayList2.add(obj);
                }

            }

            return arrayList2;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


    //default-arguments constructor: masked itemId and subModifierId become null, a masked checked becomes false
    public ItemSubModifier(Integer itemId, String name, String subModifierId, Boolean checked, CurrencyDTO currencyDTO, String price, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bits 1, 4 and 8 stand for itemId, subModifierId and checked. Example: mask 9 gives
        // null itemId and checked false.
        this((mask & 1) != 0 ? null : itemId, name, (mask & 4) != 0 ? null : subModifierId, (mask & 8) != 0 ? Boolean.FALSE : checked, currencyDTO, price);
    }

    public ItemSubModifier(Integer itemId, String name, String subModifierId, Boolean checked, CurrencyDTO currencyDTO, String price) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(currencyDTO, "currencyDTO");
        Intrinsics.checkNotNullParameter(price, "price");

        this.itemId3 = itemId;
        this.name = name;
        this.subModifierId = subModifierId;
        this.checked = checked;
        this.currency = currencyDTO;
        this.price = price;

    }

    public int hashCode() {
        //This is a custom implementation of the hashCode() method for the ItemSubModifier class.
        // It calculates the hash value for an instance of the ItemSubModifier class based on its properties.

        Integer itemId3 = this.itemId3;
        // Uses the same fields as equals, so equal items have equal hash codes.
        int result = 0 + (itemId3 == null ? 0 : itemId3.hashCode());

        // The fields are mutable. Changing name, price or checked on an item already in a hash set
        // leaves it in the wrong bucket.
        result = result * 31 + this.name.hashCode();
        result = result * 31 + (this.subModifierId == null ? 0 : this.subModifierId.hashCode());
        result = result * 31 + (this.checked == null ? 0 : this.checked.hashCode());
        result = result * 31 + this.currency.hashCode();
        result = result * 31 + this.price.hashCode();
        return result;
    }

    public boolean equals(Object other) {
//    Perform referential equality check. If this is the same instance, return true.
        if (this == other) {
            return true;
        }//    Check if 'other' is of the same class, i.e. ItemSubModifier.
        if (!(other instanceof ItemSubModifier)) {
            return false;
        }
        //Type cast 'other' as an ItemSubModifier
        ItemSubModifier otherSubmodifier = (ItemSubModifier) other;
        //    Compare values of the itemId3 properties.
        if (!Intrinsics.areEqual(this.itemId3, otherSubmodifier.itemId3)) {
            return false;
        }
        // Compare the values of the name property.
        if (!Intrinsics.areEqual(this.name, otherSubmodifier.name)) {
            return false;
        }
        //    Compare the values of the subModifierId property.
        if (!Intrinsics.areEqual(this.subModifierId, otherSubmodifier.subModifierId)) {
            return false;
        }
        // Compare the values of the checked property.
        if (!Intrinsics.areEqual(this.checked, otherSubmodifier.checked)) {
            return false;
        }
        //    Compare the values of the currency property.
        if (!Intrinsics.areEqual(this.currency, otherSubmodifier.currency)) {
            return false;
        }
        //    Compare the values of the price property.
        if (!Intrinsics.areEqual(this.price, otherSubmodifier.price)) {
            return false;
        }
        return true;


    }

    public String toString() {
        // The label says "ItemSubModifierVM" though the class is named ItemSubModifier.
        return "ItemSubModifierVM(id=" + this.itemId3 + ", name=" + this.name + ", idSubModifier=" + this.subModifierId + ", isChecked=" + this.checked + ", currencyDTO=" + this.currency + ", price=" + this.price + ')';
    }

    public void setName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.name = str;
    }

    public String getPrice() {
        return this.price;

    }

    public void setPrice(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.price = str;
    }

    public CurrencyDTO getCurrency() {
        return this.currency;
    }

    public String getSubModifierId() {
        return this.subModifierId;
    }

    public String getName2() {
        return this.name;
    }

    public Boolean getChecked() {
        return this.checked;
    }

    public void setChecked(Boolean bool) {
        this.checked = bool;

    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Integer num = this.itemId3;
        // A flag of 0 or 1 comes first so that a null value can be restored. The write order must
        // match createFromParcel exactly.
        if (num == null) {
            out.writeInt(0);

        } else {
            out.writeInt(1);
            out.writeInt(num.intValue());
        }

        out.writeString(this.name);
        out.writeString(this.subModifierId);
        Boolean bool = this.checked;
        if (bool == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(bool.booleanValue() ? 1 : 0);
        }

        this.currency.writeToParcel(out, flags);
        out.writeString(this.price);
    }

    public static final class Creator implements Parcelable.Creator<ItemSubModifier> {
        public final ItemSubModifier createFromParcel(Parcel in) {
            //This is a Parcelable implementation for the ItemSubModifier class on Android.

            Intrinsics.checkNotNullParameter(in, "parcel");
            // Arguments are evaluated left to right, which follows the order of writeToParcel.
            // Reordering the arguments would break the read.
            return new ItemSubModifier(in.readInt() == 0 ? null : Integer.valueOf(in.readInt()), in.readString(), in.readString(), in.readInt() == 0 ? null : Boolean.valueOf(in.readInt() != 0), CurrencyDTO.CREATOR.createFromParcel(in), in.readString());
        }

        public final ItemSubModifier[] newArray(int size) {
            return new ItemSubModifier[size];

        }
    }

}
