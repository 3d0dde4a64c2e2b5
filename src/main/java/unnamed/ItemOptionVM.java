/*
 * View-model for a selectable item option with optional sub-options, comparable by value and
 * passable through a Parcel. The companion builds these from Option models. mergeOptions and
 * mergeOption combine fresh options with previously saved view-models, fromCheckedOptions marks
 * everything checked, and getSelectedOptions turns view-models back into Option objects, keeping
 * only the checked ones. Sub-option lists are built and converted by SubOptionVM's companion. The
 * Parcel layout written by writeToParcel must match the read order in CREATOR field for field.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ItemOptionVM extends BaseModel implements Identifiable, Parcelable {

    public final String name;

    /**
     * Nullable id of the option this entry stands for; mergeOptions matches saved entries against
     * option ids on this field.
     */
    public final String idOption;

    /**
     * Nullable: null means no state was recorded, which differs from false, and equals, hashCode
     * and the parcel format all keep the three cases apart.
     */
    public Boolean checked;

    /**
     * Nullable; a null list is parcelled as a single 0 flag, while an empty list is parcelled as
     * flag 1 and count 0.
     */
    public final List<SubOptionVM> subOptions;

    /**
     * Returned by getId; when the defaulting constructor fills it, it takes the name's value.
     */
    public final String itemId;

    /**
     * Companion Object for handling the List of Options.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Reads the fields in exactly the order writeToParcel writes them: name, idOption, checked,
     * sub-options, itemId. A change to one side must be mirrored in the other.
     */
    public static final Parcelable.Creator<ItemOptionVM> CREATOR = new Parcelable.Creator<ItemOptionVM>() {
        @Override
        public final ItemOptionVM createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String name = parcel.readString();
            String idOption = parcel.readString();
            // A leading int of 0 means null; otherwise a second int holds the value, with any
            // nonzero value read as true.
            Boolean checked = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            ArrayList<SubOptionVM> subOptions;
            // The list uses the same flag scheme: 0 means null, otherwise a count follows and then
            // that many sub-options.
            if (parcel.readInt() == 0) {
                subOptions = null;
            } else {
                int size = parcel.readInt();
                subOptions = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    subOptions.add(SubOptionVM.CREATOR.createFromParcel(parcel));
                }
            }
            String itemId = parcel.readString();
            return new ItemOptionVM(name, idOption, checked, subOptions, itemId);
        }

        @Override
        public final ItemOptionVM[] newArray(int size) {
            return new ItemOptionVM[size];
        }
    };

    @Override
    public String getId() {
        return itemId;
    }

    /**
     * Creates a new ItemOptionVM object
     *
     * @param name   Title for the item option
     * @param id     Id of the item option
     * @param checked Boolean to know if the option has been check
     * @param subOptions List of Sub Options ViewModels
     * @param itemId Id of the item
     */
    public ItemOptionVM(String name,
                        String id,
                        Boolean checked,
                        List<SubOptionVM> subOptions,
                        String itemId) {
        super();
        // name and itemId must be non-null, while idOption, checked and subOptions may be null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(itemId, "id");
        this.name = name;
        this.idOption = id;
        this.checked = checked;
        this.subOptions = subOptions;
        this.itemId = itemId;
    }

    // Bits of mask mark arguments that take their default; the item id defaults to the name.
    public ItemOptionVM(String name,
                        String id,
                        Boolean checked,
                        List subOptions,
                        String itemId,
                        int mask,
                        DefaultConstructorMarker marker) {
        // Bit 1 (name) has no default here; bit 2 gives a null id, bit 4 gives unchecked, and bit
        // 8 gives an empty list. The companion always passes 16, so only itemId is defaulted; for
        // example, an option named Cheese gets itemId Cheese.
        this(name,
                (mask & 2) != 0 ? null : id,
                (mask & 4) != 0 ? Boolean.FALSE : checked,
                (mask & 8) != 0 ? CollectionsKt.emptyList() : subOptions,
                (mask & 0x10) != 0 ? name : itemId);
    }

    public final List<SubOptionVM> getSubOptions() {
        return subOptions;
    }

    public final String getName() {
        return name;
    }

    public final String getIdOption() {
        return idOption;
    }

    public final Boolean getChecked() {
        return checked;
    }

    public static ItemOptionVM copy$default(ItemOptionVM item, String name, String idOption, Boolean checked,
                                            List subOptions, String itemId, int mask, Object marker) {
        // Each set bit keeps this item's current value instead of the argument: 1 name, 2
        // idOption, 4 checked, 8 subOptions, 16 itemId. For example, mask 4 takes every passed
        // value except checked, which stays as it is.
        return item.copy((mask & 1) != 0 ? item.name : name,
                (mask & 2) != 0 ? item.idOption : idOption,
                (mask & 4) != 0 ? item.checked : checked,
                (mask & 8) != 0 ? item.subOptions : subOptions,
                (mask & 0x10) != 0 ? item.getId() : itemId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final ItemOptionVM copy(String name, String idOption, Boolean checked, List<SubOptionVM> subOptions,
                                   String itemId) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(itemId, "id");
        return new ItemOptionVM(name, idOption, checked, subOptions, itemId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ItemOptionVM)) {
            return false;
        }
        ItemOptionVM other = (ItemOptionVM) o;
        // All five fields take part, compared with null-tolerant equality, and the list is
        // compared by contents; hashCode combines the same fields, so equal items hash alike.
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(idOption, other.idOption)) {
            return false;
        }
        if (!Intrinsics.areEqual(checked, other.checked)) {
            return false;
        }
        if (!Intrinsics.areEqual(subOptions, other.subOptions)) {
            return false;
        }
        if (!Intrinsics.areEqual(getId(), other.getId())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // name and itemId are non-null by construction, so only the three nullable fields need the
        // 0 fallback.
        int result = name.hashCode() * 31;
        String idOption = this.idOption;
        result = (result + (idOption == null ? 0 : idOption.hashCode())) * 31;
        Boolean checked = this.checked;
        result = (result + (checked == null ? 0 : checked.hashCode())) * 31;
        List<SubOptionVM> subOptions = this.subOptions;
        return (result + (subOptions != null ? subOptions.hashCode() : 0)) * 31 + getId().hashCode();
    }

    @Override
    public String toString() {
        return "ItemOptionVM(name=" + name + ", idOption=" + idOption + ", isChecked=" + checked + ", subOptions="
                + subOptions + ", id=" + getId() + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(name);
        out.writeString(idOption);
        Boolean checked = this.checked;
        // A presence flag comes first, 0 for null or 1 followed by 1 or 0 for the value, so that
        // CREATOR can restore null distinctly from false.
        if (checked == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(checked.booleanValue() ? 1 : 0);
        }
        List<SubOptionVM> subOptions = this.subOptions;
        if (subOptions == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(subOptions.size());
            // Each sub-option writes itself inline after the count, relying on SubOptionVM's
            // CREATOR to read the same layout back.
            for (SubOptionVM subOption : subOptions) {
                subOption.writeToParcel(out, flags);
            }
        }
        out.writeString(itemId);
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Merges a list of options with previously built item options. An option with a saved item option
         * (same id) keeps its name, id and checked state; any other option starts unchecked.
         * The result lists checked options first.
         * @param options List of Option
         * @param itemOptions List of ItemOptionVM previously built, may be null
         * @return mergedList
         */
        public final List<ItemOptionVM> mergeOptions(List<Option> options,
                                                     List<ItemOptionVM> itemOptions) {
            Intrinsics.checkNotNullParameter(options, "options");

            List<ItemOptionVM> options1 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
            for (Option option : options) {
                ItemOptionVM item = null;
                ItemOptionVM option2 = null;
                if (itemOptions != null) {
                    // Linear search for the first saved item whose idOption equals this option's
                    // id. With duplicate ids the earliest saved entry wins, and the total cost
                    // grows as options times saved items.
                    Iterator<ItemOptionVM> iterator = itemOptions.iterator();
                    while (iterator.hasNext()) {
                        ItemOptionVM itemOption = iterator.next();
                        if (Intrinsics.areEqual(option.getId(), itemOption.getIdOption())) {
                            option2 = itemOption;
                            break;
                        }
                    }

                    ItemOptionVM itemOption = option2;
                    if (itemOption != null) {
                        // Sub-options come from merging the fresh option's list with the saved
                        // item's list; mask 16 makes itemId take the saved name.
                        item = new ItemOptionVM(itemOption.getName(),
                                itemOption.getIdOption(),
                                itemOption.getChecked(),
                                SubOptionVM.Companion.mergeSubOptions(option.getSubOptions(),
                                        itemOption.getSubOptions()), null, 16, null);
                    }
                }
                ItemOptionVM mergedItem = item;
                if (item == null) {
                    // Reached when there is no saved list or no match. The option starts
                    // unchecked, and its sub-options go through the merge with the saved-list
                    // argument left to its default (mask 2).
                    mergedItem = new ItemOptionVM(option.getName(),
                            option.getId(), false,
                            SubOptionVM.Companion.mergeSubOptions$default(SubOptionVM.Companion,
                                    option.getSubOptions(), null, 2, null),
                            null,
                            16, null);
                }

                options1.add(mergedItem);
            }

            // The result is a new list; sortedWith is stable, so entries the comparator ranks
            // equally keep the input order of options.
            return CollectionsKt.sortedWith(options1, new SelectedOptionFirstComparator<Object>());
        }

        /**
         * Merge an ItemOption into its same Id option
         * @param option Option model
         * @param itemOption ItemOptionVM
         * @return ItemOptionVM
         */
        public final ItemOptionVM mergeOption(Option option,
                                              ItemOptionVM itemOption) {
            // Returns null unless both option and itemOption are non-null.
            ItemOptionVM optionVM = null;

            if (option != null && itemOption != null) {
                List<SubOptionVM> suboptionVM = itemOption.getSubOptions();
                Boolean isChecked = null;

                // checked stays null when the saved item has no sub-option list and is false for
                // an empty list. Otherwise it is true only if some sub-option is explicitly TRUE,
                // so a null counts as unchecked; for example, sub-option states null, false, true
                // give true.
                if (suboptionVM != null) {
                    if (suboptionVM.isEmpty()) {
                        isChecked = false;
                    } else {
                        // checked when at least one sub option is checked
                        boolean anyChecked = false;
                        for (SubOptionVM subOption : suboptionVM) {
                            if (Intrinsics.areEqual(subOption.getChecked(), Boolean.TRUE)) {
                                anyChecked = true;
                                break;
                            }
                        }

                        isChecked = anyChecked;
                    }
                }

                // Unlike mergeOptions, the name and id come from the fresh option rather than from
                // the saved item.
                optionVM = new ItemOptionVM(
                        option.getName(),
                        option.getId(),
                        isChecked,
                        SubOptionVM.Companion.mergeSubOptions(option.getSubOptions(), itemOption.getSubOptions()),
                        null,
                        16, null
                );
            }

            return optionVM;
        }

        public final List<ItemOptionVM> fromCheckedOptions(List<Option> options) {
            Intrinsics.checkNotNullParameter(options, "options");

            // One checked view-model per option in input order, with sub-options built by
            // SubOptionVM's checked builder and itemId defaulted to the name.
            List<ItemOptionVM> options1 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
            for (Option option : options) {
                options1.add(new ItemOptionVM(option.getName(),
                        option.getId(), true,
                        SubOptionVM.Companion.fromCheckedSubOptions(option.getSubOptions()), null, 16, null));
            }

            return options1;
        }

        /**
         * Build a list of Option using ItemOptionVM data
         * @param optionsVM List of ItemOptionVM
         * @return List of Selected Options
         */
        public final List<Option> getSelectedOptions(List<ItemOptionVM> optionsVM) {
            Intrinsics.checkNotNullParameter(optionsVM, "optionsVM");

            List<Option> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(optionsVM, 10));
            for (ItemOptionVM option : optionsVM) {
                List<SubOptionDTO> subOptions = SubOptionVM.Companion.toSubOptions(option.getSubOptions());
                // A null conversion result becomes an empty list, so every Option receives a list.
                if (subOptions == null) {
                    subOptions = CollectionsKt.emptyList();
                }
                // Only an explicit TRUE counts as selected; a null checked becomes false.
                options.add(new Option(
                                option.getName(),
                                subOptions,
                                option.getIdOption(),
                                Boolean.valueOf(Intrinsics.areEqual(option.getChecked(), true)),
                                null
                        )
                );
            }

            Collection destination = new ArrayList();

            // A second pass keeps the options whose isSelected is TRUE, preserving order; the
            // result may be empty.
            for (Option element : options) {
                if (Intrinsics.areEqual(element.isSelected(), true)) {
                    destination.add(element);
                }
            }

            return (List<Option>) destination;
        }

        /**
         * Overload taking the synthetic marker, used to create the static Companion field; it only
         * delegates.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
