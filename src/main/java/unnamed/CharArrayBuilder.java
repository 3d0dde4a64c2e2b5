/*
 * Collects chars for kotlinx.serialization in an array that grows on demand, and build returns a
 * copy trimmed to the used length. The chars of the array passed in count as already used, and
 * appends go after them.
 */
package unnamed;

import kotlin.ranges.RangesKt;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

import java.util.Arrays;

/**
 * Growable char buffer; position counts the chars in use and buffer may hold spare capacity.
 */
public final class CharArrayBuilder extends PrimitiveArrayBuilder<char[]> {
   public char[] buffer;
   public int position;

   @Override
   public void ensureCapacity$kotlinx_serialization_core(int requiredCapacity) {
      char[] current = this.buffer;
      if (current.length < requiredCapacity) {
         // Grows to at least double the current length. A length of 10 that needs 11 becomes 20,
         // while a need larger than double is met exactly.
         char[] grown = Arrays.copyOf(current, RangesKt.coerceAtLeast(requiredCapacity, current.length * 2));
         this.buffer = grown;
      }
   }

   @Override
   public char[] build$kotlinx_serialization_core() {
      // Copies only the first position chars, so spare capacity never reaches the result.
      return Arrays.copyOf(this.buffer, this.getPosition$kotlinx_serialization_core());
   }

   @Override
   public int getPosition$kotlinx_serialization_core() {
      return this.position;
   }

   public final void append$kotlinx_serialization_core(char element) {
      // Capacity is ensured before the write, so the index used below is always inside the buffer.
      ensureCapacity$kotlinx_serialization_core(getPosition$kotlinx_serialization_core() + 1);
      char[] current = this.buffer;
      int position = this.getPosition$kotlinx_serialization_core();
      this.position = position + 1;
      current[position] = element;
   }

   public CharArrayBuilder(char[] bufferWithData) {
      this.buffer = bufferWithData;
      // Position starts at the array's length, so its contents are kept as data and the next
      // append follows them.
      this.position = bufferWithData.length;
      // Guarantees a capacity of at least 10. An empty input array is replaced by one of length
      // 10, since max(10, 0 * 2) = 10.
      this.ensureCapacity$kotlinx_serialization_core(10);
   }
}
