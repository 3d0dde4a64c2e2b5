/*
 * Holds one modifier choice of an item, with its optional sub-modifiers, and passes it between
 * Android components as a Parcel. The companion merges server modifier DTOs with previously
 * selected view models, keeping a selection's checked state while rebuilding sub-modifiers from
 * the DTO through ItemSubModifier.Companion, and converts view models back to DTOs. Equality and
 * hashing cover all five fields, and the parcel layout written by writeToParcel must stay in step
 * with the reader in CREATOR.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ItemModifierVM extends BaseModel implements Identifiable, Parcelable {
    public static final Companion Companion = new Companion(null);
    /**
     * Rebuilds instances from a Parcel in the exact field order writeToParcel uses; changing
     * either side alone shifts every later read.
     */
    public static final Parcelable.Creator<ItemModifierVM> CREATOR;
    public final String name;
    public final String idModifier;
    public Boolean isChecked;
    public final List<ItemSubModifier> subModifiers;
    public final String id;

    static {
        final class ParcelCreator implements Parcelable.Creator<ItemModifierVM> {
            @Override
            public final ItemModifierVM createFromParcel(Parcel parcel) {
                String name = parcel.readString();
                String idModifier = parcel.readString();
                int checkedFlag = parcel.readInt();
                // A nullable Boolean is stored as a presence int followed by the value int, so 0
                // reads back as null, and 1 then 1 reads back as TRUE.
                Boolean isChecked = checkedFlag == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                List<ItemSubModifier> subModifiers;
                // The list uses the same scheme: a presence int, then the size and that many
                // ItemSubModifier records; an absent list comes back as null, not as an empty
                // list.
                if (parcel.readInt() == 0) {
                    subModifiers = null;
                } else {
                    int size = parcel.readInt();
                    subModifiers = new ArrayList<>(size);
                    for (int i = 0; i != size; i++) {
                        subModifiers.add(ItemSubModifier.CREATOR.createFromParcel(parcel));
                    }
                }
                // id is written last, so it must be read last.
                String id = parcel.readString();
                return new ItemModifierVM(name, idModifier, isChecked, subModifiers, id);
            }

            @Override
            public final ItemModifierVM[] newArray(int size) {
                return new ItemModifierVM[size];
            }
        }
        CREATOR = new ParcelCreator();
    }

    // Bits of mask mark the arguments that take their default value.
    public ItemModifierVM(String name, String idModifier, Boolean isChecked, List<ItemSubModifier> subModifiers,
                          String id, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is never checked, so name is always taken as passed. Example: mask 16 (0x10) keeps
        // idModifier, isChecked and subModifiers as given and sets id to name, which is how the
        // companion builds every item it creates.
        this(name, (mask & 2) != 0 ? null : idModifier, (mask & 4) != 0 ? Boolean.FALSE : isChecked,
                (mask & 8) != 0 ? kotlin.collections.CollectionsKt.<ItemSubModifier>emptyList() : subModifiers,
                (mask & 0x10) != 0 ? name : id);
    }

    public final String getIdModifier() {
        return idModifier;
    }

    public final String getName() {
        return name;
    }

    public final List<ItemSubModifier> getSubModifiers() {
        return subModifiers;
    }

    public final Boolean isChecked() {
        return isChecked;
    }

    @Override
    public String getId() {
        return id;
    }

    public ItemModifierVM(String name, String idModifier, Boolean isChecked, List<ItemSubModifier> subModifiers,
                          String id) {
        super();
        this.name = name;
        this.idModifier = idModifier;
        this.isChecked = isChecked;
        this.subModifiers = subModifiers;
        this.id = id;
    }

    // Bits of mask mark the arguments that keep the value of itemModifierVM.
    public static ItemModifierVM copy$default(ItemModifierVM itemModifierVM, String name, String idModifier,
                                              Boolean isChecked, List subModifiers, String id, int mask,
                                              Object marker) {
        // Example: mask 0x14 keeps this object's isChecked and id and takes the passed name,
        // idModifier and subModifiers.
        return itemModifierVM.copy((mask & 1) != 0 ? itemModifierVM.name : name,
                (mask & 2) != 0 ? itemModifierVM.idModifier : idModifier,
                (mask & 4) != 0 ? itemModifierVM.isChecked : isChecked,
                (mask & 8) != 0 ? itemModifierVM.subModifiers : subModifiers,
                (mask & 0x10) != 0 ? itemModifierVM.getId() : id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final ItemModifierVM copy(String name, String idModifier, Boolean isChecked,
                                     List<ItemSubModifier> subModifiers, String id) {
        return new ItemModifierVM(name, idModifier, isChecked, subModifiers, id);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ItemModifierVM)) {
            return false;
        }
        ItemModifierVM other = (ItemModifierVM) o;
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(idModifier, other.idModifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(isChecked, other.isChecked)) {
            return false;
        }
        if (!Intrinsics.areEqual(subModifiers, other.subModifiers)) {
            return false;
        }
        // id is compared through getId, as in hashCode and toString.
        if (!Intrinsics.areEqual(getId(), other.getId())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode needs non-null name and id, which are dereferenced directly; the other three
        // fields hash as 0 when null. Each field is added and the running sum multiplied by 31, in
        // field order.
        int result = name.hashCode() * 31;
        String idModifier = this.idModifier;
        result = (result + (idModifier == null ? 0 : idModifier.hashCode())) * 31;
        Boolean isChecked = this.isChecked;
        result = (result + (isChecked == null ? 0 : isChecked.hashCode())) * 31;
        List<ItemSubModifier> subModifiers = this.subModifiers;
        return (result + (subModifiers != null ? subModifiers.hashCode() : 0)) * 31 + getId().hashCode();
    }

    @Override
    public String toString() {
        return "ItemModifierVM(name=" + name + ", idModifier=" + idModifier + ", isChecked=" + isChecked
                + ", subModifiers=" + subModifiers + ", id=" + getId() + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(idModifier);
        // Nullable values are written as a presence int plus the value, matching the reader in
        // CREATOR.
        Boolean isChecked = this.isChecked;
        if (isChecked == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(isChecked.booleanValue() ? 1 : 0);
        }
        List<ItemSubModifier> subModifiers = this.subModifiers;
        if (subModifiers == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(subModifiers.size());
            // Each sub-modifier writes itself with the same flags, right after the size.
            for (ItemSubModifier item : subModifiers) {
                item.writeToParcel(out, flags);
            }
        }
        out.writeString(id);
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Builds one view model per DTO in DTO order, then sorts checked items first; selected may
         * be null, in which case every item is built from its DTO alone.
         */
        public final List<ItemModifierVM> mergeWithSelected(List<ModifierDTO> modifiers,
                                                            List<ItemModifierVM> selected) {
            Collection<ItemModifierVM> merged =
                    new ArrayList<>(CollectionsKt.collectionSizeOrDefault(modifiers, 10));
            for (ModifierDTO modifier : modifiers) {
                ItemModifierVM item = null;
                if (selected != null) {
                    ItemModifierVM match = null;
                    // The first selected item whose idModifier equals the DTO id wins; later
                    // duplicates are ignored.
                    for (ItemModifierVM candidate : selected) {
                        if (Intrinsics.areEqual(modifier.getId(), candidate.getIdModifier())) {
                            match = candidate;
                            break;
                        }
                    }
                    if (match != null) {
                        // A match keeps its own name, idModifier and checked state, but its
                        // sub-modifiers are rebuilt from the DTO with the match's sub-modifiers
                        // passed alongside; mask 16 makes id equal name.
                        item = new ItemModifierVM(match.getName(), match.getIdModifier(), match.isChecked(),
                                ItemSubModifier.Companion.fromDtos(modifier.getSubModifiers(), match.getSubModifiers()),
                                null, 16, null);
                    }
                }
                if (item == null) {
                    // Without a match the item is unchecked and built from the DTO alone;
                    // fromDtos$default gets mask 2, the default marker for its second argument, so
                    // the null passed there is not used.
                    item = new ItemModifierVM(modifier.getName(), modifier.getId(), Boolean.FALSE,
                            ItemSubModifier.Companion.fromDtos$default(ItemSubModifier.Companion,
                                    modifier.getSubModifiers(), null, 2, null),
                            null, 16, null);
                }
                merged.add(item);
            }
            // Kotlin's sortedWith is stable, so items keep their DTO order within the checked and
            // unchecked groups. Example: DTOs A, B, C with only C matched and checked give C, A,
            // B.
            return CollectionsKt.sortedWith(merged, new SelectedFirstComparator<>());
        }

        /**
         * Returns null unless both arguments are non-null. Name and id come from the DTO;
         * isChecked becomes true when any selected sub-modifier is checked TRUE, false when none
         * is, and stays null when selected has no sub-modifier list.
         */
        public final ItemModifierVM mergeModifier(ModifierDTO modifier, ItemModifierVM selected) {
            Boolean isChecked = null;
            ItemModifierVM result = null;
            if (modifier != null && selected != null) {
                String name = modifier.getName();
                String id = modifier.getId();
                List<ItemSubModifier> subModifiers = selected.getSubModifiers();
                if (subModifiers != null) {
                    boolean anyChecked = false;
                    for (ItemSubModifier subModifier : subModifiers) {
                        if (Intrinsics.areEqual(subModifier.getChecked(), Boolean.TRUE)) {
                            anyChecked = true;
                            break;
                        }
                    }
                    isChecked = anyChecked;
                }
                List<ItemSubModifier> mergedSubModifiers =
                        ItemSubModifier.Companion.fromDtos(modifier.getSubModifiers(), selected.getSubModifiers());
                result = new ItemModifierVM(name, id, isChecked, mergedSubModifiers, null, 16, null);
            }
            return result;
        }

        /**
         * Converts every view model to a DTO, passing checked (only TRUE counts, null is false) as
         * the fourth constructor argument and an empty list when toSelectedDtos returns null, then
         * keeps only the DTOs whose isSelected() is TRUE.
         */
        public final List<ModifierDTO> toSelectedModifiers(List<ItemModifierVM> modifiersVM) {
            ArrayList<ModifierDTO> dtos =
                    new ArrayList<>(CollectionsKt.collectionSizeOrDefault(modifiersVM, 10));
            for (ItemModifierVM item : modifiersVM) {
                String name = item.getName();
                String idModifier = item.getIdModifier();
                boolean checked = Intrinsics.areEqual(item.isChecked(), Boolean.TRUE);
                List<SubModifierDTO> subDtos = ItemSubModifier.Companion.toSelectedDtos(item.getSubModifiers());
                if (subDtos == null) {
                    subDtos = CollectionsKt.emptyList();
                }
                dtos.add(new ModifierDTO(idModifier, name, subDtos, Boolean.valueOf(checked)));
            }
            ArrayList<ModifierDTO> selectedDtos = new ArrayList<>();
            for (ModifierDTO dto : dtos) {
                if (Intrinsics.areEqual(dto.isSelected(), Boolean.TRUE)) {
                    selectedDtos.add(dto);
                }
            }
            return selectedDtos;
        }

        /**
         * Maps DTOs one to one, marking each item checked TRUE and building its sub-modifiers
         * through fromDtosChecked; id again equals name through mask 16.
         */
        public final List<ItemModifierVM> fromModifiers(List<ModifierDTO> modifiers) {
            ArrayList<ItemModifierVM> list =
                    new ArrayList<>(CollectionsKt.collectionSizeOrDefault(modifiers, 10));
            for (ModifierDTO modifier : modifiers) {
                list.add(new ItemModifierVM(modifier.getName(), modifier.getId(), Boolean.TRUE,
                        ItemSubModifier.Companion.fromDtosChecked(modifier.getSubModifiers()), null, 16, null));
            }
            return list;
        }

        /**
         * Marker constructor used by the static Companion initializer; it only delegates to the
         * no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
