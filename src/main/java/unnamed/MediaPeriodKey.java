/*
 * Immutable identifier for a media period, optionally pointing at one ad inside an ad group. The
 * shorter constructors fill unset indices with -1 and chain to the five-argument one.
 * withPeriodUid yields a key with another uid. equals and hashCode compare all five fields, so
 * keys work in hash collections.
 */
package unnamed;

public class MediaPeriodKey {
   public final Object periodUid;
   /**
    * -1 means the key is not an ad; isAd tests this field alone.
    */
   public final int adGroupIndex;
   public final int adIndexInAdGroup;
   public final long windowSequenceNumber;
   /**
    * Defaults to -1 in the constructors that do not take it.
    */
   public final int nextAdGroupIndex;

   /**
    * All indices and the sequence number become -1; for example new MediaPeriodKey(uid) equals new
    * MediaPeriodKey(uid, -1, -1, -1L, -1).
    */
   public MediaPeriodKey(Object periodUid) {
      this(periodUid, -1L);
   }

   public MediaPeriodKey(Object periodUid, long windowSequenceNumber) {
      this(periodUid, -1, -1, windowSequenceNumber, -1);
   }

   public MediaPeriodKey(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
      this(periodUid, -1, -1, windowSequenceNumber, nextAdGroupIndex);
   }

   public MediaPeriodKey(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber) {
      this(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, -1);
   }

   public MediaPeriodKey(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
      this.periodUid = periodUid;
      this.adGroupIndex = adGroupIndex;
      this.adIndexInAdGroup = adIndexInAdGroup;
      this.windowSequenceNumber = windowSequenceNumber;
      this.nextAdGroupIndex = nextAdGroupIndex;
   }

   public MediaPeriodKey(MediaPeriodKey info) {
      this.periodUid = info.periodUid;
      this.adGroupIndex = info.adGroupIndex;
      this.adIndexInAdGroup = info.adIndexInAdGroup;
      this.windowSequenceNumber = info.windowSequenceNumber;
      this.nextAdGroupIndex = info.nextAdGroupIndex;
   }

   public MediaPeriodKey withPeriodUid(Object periodUid) {
      // Returns this when the uid is equal, so no new object is made; a null periodUid in this key
      // makes the equals call throw.
      return this.periodUid.equals(periodUid) ? this : new MediaPeriodKey(periodUid, this.adGroupIndex, this.adIndexInAdGroup, this.windowSequenceNumber, this.nextAdGroupIndex);
   }

   public boolean isAd() {
      return this.adGroupIndex != -1;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof MediaPeriodKey)) {
         return false;
      } else {
         MediaPeriodKey other = (MediaPeriodKey)obj;
         return this.periodUid.equals(other.periodUid) && this.adGroupIndex == other.adGroupIndex && this.adIndexInAdGroup == other.adIndexInAdGroup && this.windowSequenceNumber == other.windowSequenceNumber && this.nextAdGroupIndex == other.nextAdGroupIndex;
      }
   }

   @Override
   public int hashCode() {
      int result = 17;
      result = 31 * result + this.periodUid.hashCode();
      result = 31 * result + this.adGroupIndex;
      result = 31 * result + this.adIndexInAdGroup;
      // Only the low 32 bits of the sequence number are hashed; keys differing only in higher bits
      // still compare unequal in equals.
      result = 31 * result + (int)this.windowSequenceNumber;
      result = 31 * result + this.nextAdGroupIndex;
      return result;
   }
}
