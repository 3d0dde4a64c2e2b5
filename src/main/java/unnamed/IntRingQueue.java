package unnamed;

import java.util.NoSuchElementException;

/**
 * Holds a first-in, first-out queue of ints in a ring buffer whose capacity is always a power of
 * two, starting at 16 and doubling when full.
 */
public final class IntRingQueue {

   public int head;
   public int tail;
   public int size;
   public int[] elements;
   /**
    * Masking with length minus one stands in for modulo, which works only because the length is a
    * power of two.
    */
   public int mask;

   public IntRingQueue() {
      this.head = 0;
      // Starting at -1 makes the first add land at index 0: (-1 + 1) & 15 = 0.
      this.tail = -1;
      this.size = 0;
      this.elements = new int[16];
      this.mask = this.elements.length - 1;
   }

   public void add(int v) {
      if (this.size == this.elements.length) {
         this.grow();
      }

      this.tail = (this.tail + 1) & this.mask;
      this.elements[this.tail] = v;
      ++this.size;
   }

   public int removeFirst() {
      if (this.size == 0) {
         throw new NoSuchElementException();
      } else {
         int value = this.elements[this.head];
         this.head = (this.head + 1) & this.mask;
         --this.size;
         return value;
      }
   }

   public boolean isEmpty() {
      return this.size == 0;
   }

   public void clear() {
      this.head = 0;
      this.tail = -1;
      this.size = 0;
   }

   // Doubles the capacity and unrolls the ring so that the head lands at index 0.
   public final void grow() {
      int[] old = this.elements;
      int newCap = old.length << 1;
      if (newCap < 0) {
         throw new IllegalStateException();
      } else {
         int[] na = new int[newCap];
         // With capacity 16 and head 10, the 6 slots from 10 move to 0..5 and slots 0..9 follow at
         // 6..15; grow runs only when full, so tail becomes 15.
         int rightLen = old.length - this.head;
         System.arraycopy(old, this.head, na, 0, rightLen);
         System.arraycopy(old, 0, na, rightLen, this.head);
         this.head = 0;
         this.tail = this.size - 1;
         this.elements = na;
         this.mask = this.elements.length - 1;
      }
   }
}
