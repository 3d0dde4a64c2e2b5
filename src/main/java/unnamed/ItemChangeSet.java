/*
 * Parcelable record of a pending change to a set of Message2 items. It holds maps of added and
 * removed items keyed by string, plus flags for adding or removing all of them. writeToParcel
 * writes the added map, the removed map, the removeAll byte and then the addAll byte, and the
 * Parcel constructor reads them back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class ItemChangeSet implements Parcelable {
   public static final Creator<ItemChangeSet> CREATOR = new Creator<ItemChangeSet>() {
      public ItemChangeSet createFromParcel(Parcel parcel) {
         return new ItemChangeSet(parcel);
      }

      public ItemChangeSet[] newArray(int size) {
         return new ItemChangeSet[size];
      }
   };
   /**
    * The setters can set these maps to null. writeToParcel then writes an empty map, so a copy
    * restored from a parcel has empty maps rather than null.
    */
   private Map<String, Message2> mAddedItems;
   private boolean mAddAll;
   private boolean mRemoveAll;
   private Map<String, Message2> mRemovedItems;

   public ItemChangeSet() {
      this.mAddedItems = new HashMap();
      this.mRemovedItems = new HashMap();
   }

   public ItemChangeSet(Parcel parcel) {
      this.mAddedItems = new HashMap();
      this.mRemovedItems = new HashMap();
      this.mAddedItems = new HashMap();
      // Message2's class loader is passed so readMap can recreate the Message2 values.
      parcel.readMap(this.mAddedItems, Message2.class.getClassLoader());
      this.mRemovedItems = new HashMap();
      parcel.readMap(this.mRemovedItems, Message2.class.getClassLoader());
      boolean flag;
      if (parcel.readByte() != 0) {
         flag = true;
      } else {
         flag = false;
      }

      // removeAll is read before addAll, the reverse of the field declaration order; this must
      // stay in step with writeToParcel.
      this.mRemoveAll = flag;
      if (parcel.readByte() != 0) {
         flag = true;
      } else {
         flag = false;
      }

      this.mAddAll = flag;
   }

   public int describeContents() {
      return 0;
   }

   public Map<String, Message2> getAddedItems() {
      return this.mAddedItems;
   }

   public Map<String, Message2> getRemovedItems() {
      return this.mRemovedItems;
   }

   public boolean isAddAll() {
      return this.mAddAll;
   }

   public boolean isRemoveAll() {
      return this.mRemoveAll;
   }

   public void setAddAll(boolean mAddAll) {
      this.mAddAll = mAddAll;
   }

   public void setAddedItems(Map<String, Message2> mAddedItems) {
      this.mAddedItems = mAddedItems;
   }

   public void setRemoveAll(boolean mRemoveAll) {
      this.mRemoveAll = mRemoveAll;
   }

   public void setRemovedItems(Map<String, Message2> mRemovedItems) {
      this.mRemovedItems = mRemovedItems;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      Map items = this.mAddedItems;
      Map toWrite = items;
      if(items == null) {
         toWrite = new HashMap();
      }

      parcel.writeMap(toWrite);
      items = this.mRemovedItems;
      toWrite = items;
      if(items == null) {
         toWrite = new HashMap();
      }

      parcel.writeMap(toWrite);
      // Each flag takes one byte: 1 for true, 0 for false.
      parcel.writeByte((byte) (this.mRemoveAll ? 1 : 0));
      parcel.writeByte((byte) (this.mAddAll ? 1 : 0));
   }
}
