/*
 * Tracks a selection over SelectableObjectTax entries that survives Parcel round trips.
 * fromBackendItems holds entries given to the constructor or added through addFromBackendItem,
 * while selectedInScreen and elementsToRemove record per-item choices made through selectItem and
 * removeItem. The selectAll and removeAll flags change how getSelectedItems and getUnselectedItems
 * combine those sets. writeToParcel and the nested Creator must handle the fields in the same
 * order.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SelectableOperationTax implements Parcelable {
  public static final Parcelable.Creator<SelectableOperationTax> CREATOR;
  public Set<SelectableObjectTax> elementsToRemove;

  public boolean editMode;

  public final Set<SelectableObjectTax> fromBackendItems;

  public boolean removeAll;

  public boolean selectAll;

  public Set<SelectableObjectTax> selectedInScreen;

  public int totalCount;

  static  {
    CREATOR = new Creator();
  }

  public SelectableOperationTax() {
    // Mask 127 (0x7F) sets all seven bits, so every null or zero passed here is replaced: three
    // new empty LinkedHashSets, both flags and editMode false, and totalCount 0.
    this(null,false, false, null, null, 0, false, 127, null);
  }

  /**
   * The three set parameters must be non-null and are stored as given, not copied, so later
   * changes made through them also change this object.
   */
  public SelectableOperationTax(Set<SelectableObjectTax> seventhargs, boolean sixti, boolean fifthst, Set<SelectableObjectTax> fourthset, Set<SelectableObjectTax> thidshop, int secondint, boolean fist) {
    Intrinsics.checkNotNullParameter(seventhargs, "fromBackendItems");
    Intrinsics.checkNotNullParameter(fourthset, "selectedInScreen");
    Intrinsics.checkNotNullParameter(thidshop, "elementsToRemove");
    this.fromBackendItems = seventhargs;
    this.selectAll = sixti;
    this.removeAll = fifthst;
    this.selectedInScreen = fourthset;
    this.elementsToRemove = thidshop;
    this.totalCount = secondint;
    this.editMode = fist;
  }

  // Each bit of the mask replaces the matching argument with its default value
  public SelectableOperationTax(Set<SelectableObjectTax> fromBackendItems, boolean selectAll, boolean removeAll, Set<SelectableObjectTax> selectedInScreen, Set<SelectableObjectTax> elementsToRemove, int totalCount, boolean editMode, int mask, DefaultConstructorMarker marker) {
    // Example: mask 0x09 (bits 1 and 8) replaces fromBackendItems and selectedInScreen with new
    // empty sets and keeps the other five arguments.
    this((mask & 1) != 0 ? new LinkedHashSet<SelectableObjectTax>() : fromBackendItems,
            (mask & 2) != 0 ? false : selectAll,
            (mask & 4) != 0 ? false : removeAll,
            (mask & 8) != 0 ? new LinkedHashSet<SelectableObjectTax>() : selectedInScreen,
            (mask & 0x10) != 0 ? new LinkedHashSet<SelectableObjectTax>() : elementsToRemove,
            (mask & 0x20) != 0 ? 0 : totalCount,
            (mask & 0x40) == 0 ? editMode : false);
  }

  public final void addFromBackendItem(SelectableObjectTax selectableObjectTax) {
    Intrinsics.checkNotNullParameter(selectableObjectTax, "item");
    this.fromBackendItems.add(selectableObjectTax);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof SelectableOperationTax))
      return false;
    SelectableOperationTax other = (SelectableOperationTax)o;
    if (!Intrinsics.areEqual(this.fromBackendItems, other.fromBackendItems))
      return false;
    if (this.selectAll != other.selectAll)
      return false;
    if (this.removeAll != other.removeAll)
      return false;
    if (!Intrinsics.areEqual(this.selectedInScreen, other.selectedInScreen))
      return false;
    if (!Intrinsics.areEqual(this.elementsToRemove, other.elementsToRemove))
      return false;
    if (this.totalCount != other.totalCount)
      return false;
    return this.editMode == other.editMode;
  }

  public final boolean getEditMode() {
    return this.editMode;
  }

  public final Set<SelectableObjectTax> getElementsToRemove() {
    return this.elementsToRemove;
  }

  public final boolean getRemoveAll() {
    return this.removeAll;
  }

  public final boolean getSelectAll() {
    return this.selectAll;
  }

  public final Set<SelectableObjectTax> getSelectedInScreen() {
    return this.selectedInScreen;
  }

  /**
   * removeAll is checked first and returns the live selectedInScreen set itself. Otherwise,
   * without selectAll, the result is SetsKt.minus of selectedInScreen and fromBackendItems; with
   * selectAll it is a new empty set. Example: removeAll false and selectAll true give an empty set
   * whatever was selected.
   */
  public final Set<SelectableObjectTax> getSelectedItems() {
    return this.removeAll?
            this.selectedInScreen :
            (!this.selectAll? SetsKt.minus(this.selectedInScreen, this.fromBackendItems) : new LinkedHashSet<SelectableObjectTax>());
  }

  public final int getTotalCount() {
    return this.totalCount;
  }

  /**
   * Checked in the opposite priority to getSelectedItems: selectAll is tested before removeAll. So
   * with both flags true this returns the live elementsToRemove set, not an empty one.
   */
  public final Set<SelectableObjectTax> getUnselectedItems() {
    if (this.selectAll)
      return this.elementsToRemove;
    return this.removeAll? new LinkedHashSet<SelectableObjectTax>() : SetsKt.minus(this.fromBackendItems, this.selectedInScreen);
  }

  @Override
  public int hashCode() {
    int i1 = this.fromBackendItems.hashCode();
    int select = this.selectAll ? 1 : 0;
    int remove = this.removeAll ? 1 : 0;
    int m = this.selectedInScreen.hashCode();
    int i3 = this.elementsToRemove.hashCode();
    int i2 = this.totalCount;
    int edit = this.editMode ? 1 : 0;
    // Folds the seven fields with multiplier 31 in the same order equals compares them, with
    // booleans as 1 or 0, so equal objects hash alike.
    return (((((i1 * 31 + select) * 31 + remove) * 31 + m) * 31 + i3) * 31 + i2) * 31 + edit;
  }

  /**
   * Moves the item from the selected side to the removal side. Together with selectItem, this
   * keeps any one item out of both sets at once after either call.
   */
  public final void removeItem(SelectableObjectTax item) {
    Intrinsics.checkNotNullParameter(item, "item");
    this.elementsToRemove.add(item);
    this.selectedInScreen.remove(item);
  }

  public final void selectItem(SelectableObjectTax selectableObjectTax) {
    Intrinsics.checkNotNullParameter(selectableObjectTax, "item");
    this.selectedInScreen.add(selectableObjectTax);
    this.elementsToRemove.remove(selectableObjectTax);
  }

  public final void setSelectAll(boolean z) {
    this.selectAll = z;
  }

  @Override
  public String toString() {
    Set<SelectableObjectTax> thirdpointset = this.fromBackendItems;
    boolean bool=this.selectAll;
    boolean macro =this.removeAll;
    Set<SelectableObjectTax> set1 =this.selectedInScreen;
    Set<SelectableObjectTax> set2 = this.elementsToRemove;
    int i = this.totalCount;
    boolean bool2 = this.editMode;
    return "SelectableOperationTax(fromBackendItems=" + thirdpointset + ", selectAll=" + bool + ", removeAll=" + macro + ", selectedInScreen=" + set1 + ", elementsToRemove=" + set2 + ", totalCount=" + i + ", editMode=" + bool2 + ')';
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Layout: the size and items of fromBackendItems, selectAll and removeAll as 1 or 0, the size
    // and items of selectedInScreen, then of elementsToRemove, then totalCount and editMode. Each
    // item writes itself with the same flags.
    Intrinsics.checkNotNullParameter(parcel, "out");
    Set<SelectableObjectTax> items = this.fromBackendItems;
    parcel.writeInt(items.size());
    Iterator<SelectableObjectTax> iterator = items.iterator();
    while (iterator.hasNext())
      iterator.next().writeToParcel(parcel, i);
    parcel.writeInt(this.selectAll? 1 : 0);
    parcel.writeInt(this.removeAll? 1 : 0);
    items = this.selectedInScreen;
    parcel.writeInt(items.size());
    iterator = items.iterator();
    while (iterator.hasNext())
      iterator.next().writeToParcel(parcel, i);
    items = this.elementsToRemove;
    parcel.writeInt(items.size());
    iterator = items.iterator();
    while (iterator.hasNext())
      iterator.next().writeToParcel(parcel, i);
    parcel.writeInt(this.totalCount);
    parcel.writeInt(this.editMode? 1 : 0);
  }

  /**
   * Rebuilds an instance by reading exactly the sequence writeToParcel produces. Adding or
   * reordering a field needs the same change on both sides, or every later value is read from the
   * wrong position.
   */
  public static final class Creator implements android.os.Parcelable.Creator<SelectableOperationTax> {
    @Override
    public final SelectableOperationTax createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      int count = parcel.readInt();
      // Each count presizes a new LinkedHashSet, which keeps items in written order. A count of 0
      // leaves the set empty, and a negative count makes the constructor throw
      // IllegalArgumentException.
      LinkedHashSet<SelectableObjectTax> backendItems = new LinkedHashSet<>(count);
      int i = 0;
      while (i != count) {
        backendItems.add(SelectableObjectTax.CREATOR.createFromParcel(parcel));
        i++;
      }

      boolean selectAll = false;
      boolean removeAll = false;
      boolean editMode = false;
      // Any nonzero int reads as true, matching the 1 or 0 written for each flag.
      if (parcel.readInt() != 0)
        selectAll = true;
      if (parcel.readInt() != 0)
        removeAll = true;
      count = parcel.readInt();
      LinkedHashSet<SelectableObjectTax> selectedInScreen = new LinkedHashSet<>(count);
      i = 0;
      while (i != count) {
        selectedInScreen.add(SelectableObjectTax.CREATOR.createFromParcel(parcel));
        i++;
      }

      count = parcel.readInt();
      LinkedHashSet<SelectableObjectTax> elementsToRemove = new LinkedHashSet<>(count);
      i = 0;
      while (i != count) {
        elementsToRemove.add(SelectableObjectTax.CREATOR.createFromParcel(parcel));
        i++;
      }

      int totalCount = parcel.readInt();
      if (parcel.readInt() != 0)
        editMode = true;
      return new SelectableOperationTax(backendItems, selectAll, removeAll, selectedInScreen, elementsToRemove, totalCount, editMode);
    }

    @Override
    public final SelectableOperationTax[] newArray(int size) {
      return new SelectableOperationTax[size];
    }
  }
}
