/*
 * Holds an ID3 chapter table-of-contents frame: its element id, root and ordered flags, child
 * element ids and nested frames. It travels through a Parcel. writeToParcel and the Parcel
 * constructor share one field order: id, two flag bytes, children, then a count followed by each
 * sub-frame.
 */
package unnamed;

import androidx.media3.common.util.Util;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ChapterTocFrame extends Id3Frame {
   public static final Parcelable.Creator<ChapterTocFrame> CREATOR = new Parcelable.Creator<ChapterTocFrame>() {
      @Override
      public ChapterTocFrame createFromParcel(Parcel source) {
         return new ChapterTocFrame(source);
      }

      @Override
      public ChapterTocFrame[] newArray(int size) {
         return new ChapterTocFrame[size];
      }
   };
   public final String[] children;
   public final String elementId;
   public final boolean isRoot;
   public final boolean isOrdered;
   public final Id3Frame[] subFrames;

   public ChapterTocFrame(String elementId, boolean isRoot, boolean isOrdered, String[] children, Id3Frame[] subFrames) {
      super("CTOC");
      this.elementId = elementId;
      this.isRoot = isRoot;
      this.isOrdered = isOrdered;
      this.children = children;
      this.subFrames = subFrames;
   }

   public ChapterTocFrame(Parcel source) {
      super("CTOC");
      this.elementId = Util.castNonNull(source.readString());
      boolean flag;
      // Any nonzero byte reads as true, matching the 1 or 0 written for each flag.
      if(source.readByte() != 0) {
         flag = true;
      } else {
         flag = false;
      }

      this.isRoot = flag;
      if(source.readByte() != 0) {
         flag = true;
      } else {
         flag = false;
      }

      this.isOrdered = flag;
      this.children = Util.castNonNull(source.createStringArray());
      // The count sizes the array. Each entry is read with Id3Frame's class loader and cast, so an
      // entry that is not a frame throws.
      int subFrameCount = source.readInt();
      this.subFrames = new Id3Frame[subFrameCount];

      for(int index = 0; index < subFrameCount; ++index) {
         this.subFrames[index] = (Id3Frame)source.readParcelable(Id3Frame.class.getClassLoader());
      }

   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if(this == other) {
         return true;
      } else {
         if(other != null && ChapterTocFrame.class == other.getClass()) {
            ChapterTocFrame frame = (ChapterTocFrame)other;
            // The arrays are compared element by element, so separate arrays with equal contents
            // still match.
            if(this.isRoot != frame.isRoot || this.isOrdered != frame.isOrdered || !Util.areEqual(this.elementId, frame.elementId) || !Arrays.equals(this.children, frame.children) || !Arrays.equals(this.subFrames, frame.subFrames)) {
               result = false;
            }

            return result;
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      // Only the two flags and elementId feed the hash. equals compares them too, so equal frames
      // hash alike. Example: root true and ordered false give (528·31 + 0)·31 + idHash = 507408 +
      // idHash.
      int rootBit = 0;
      if(this.isRoot) {
         rootBit = 1;
      }

      int elementHash;
      int orderedBit;
      if(this.isOrdered) {
         orderedBit = 1;
      } else {
         orderedBit = 0;
      }

      String id = this.elementId;
      if(id != null) {
         elementHash = id.hashCode();
      } else {
         elementHash = 0;
      }

      // 527 == 17 * 31
      return ((527 + rootBit) * 31 + orderedBit) * 31 + elementHash;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      byte one = 1;
      dest.writeString(this.elementId);
      byte flag;
      if(this.isRoot) {
         flag = 1;
      } else {
         flag = 0;
      }

      dest.writeByte(flag);
      if(this.isOrdered) {
         flag = one;
      } else {
         flag = 0;
      }

      dest.writeByte(flag);
      dest.writeStringArray(this.children);
      // The length goes before the frames so the reader knows how many to read back.
      dest.writeInt(this.subFrames.length);
      Id3Frame[] frames = this.subFrames;
      int count = frames.length;

      for(int index = 0; index < count; ++index) {
         dest.writeParcelable(frames[index], 0);
      }

   }
}
