/*
 * Immutable key built from a non-empty name, two media formats and a size, with value equality
 * over all five fields so it can index hash-based maps.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.Assertions;

public final class LookupKey {
   public final String name;
   public final Format first;
   public final Format second;
   public final int width;
   public final int height;

   public LookupKey(String name, Format first, Format second, int width, int height) {
      super();
      // Despite its name, this flag is true only when width or height is zero. For example, 640 by
      // 0 passes, while 640 by 480 makes checkArgument throw IllegalArgumentException.
      boolean heightIsValid;
      if (width != 0 && height != 0) {
         heightIsValid = false;
      } else {
         heightIsValid = true;
      }
      Assertions.checkArgument(heightIsValid);
      // Null or empty names and null formats are rejected here, so equals and hashCode can
      // dereference these fields without checks.
      this.name = Assertions.checkNotEmpty(name);
      this.first = Assertions.checkNotNull(first);
      this.second = Assertions.checkNotNull(second);
      this.width = width;
      this.height = height;
   }

   @Override
   public boolean equals(Object object) {
      boolean result = true;
      if(this == object) {
         return result;
      } else if(object != null && LookupKey.class == object.getClass()) {
         LookupKey that = (LookupKey)object;
         return this.width != that.width || this.height != that.height || !this.name.equals(that.name) || !this.first.equals(that.first) || !this.second.equals(that.second) ? false : result;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Standard 31-multiplier hash seeded with 17 * 31 = 527. For width 0 and height 0, the first
      // steps give (0 + 527) * 31 + 0 = 16337 before the name and the two format hashes are folded
      // in.
      return ((((this.width + 527) * 31 + this.height) * 31 + this.name.hashCode()) * 31 + this.first.hashCode()) * 31 + this.second.hashCode();
   }
}
