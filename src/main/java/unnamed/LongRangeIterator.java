/*
 * Walks from first to last inclusive, in steps of step, counting up or down by the sign of step.
 */
package unnamed;

import kotlin.collections.LongIterator;

import java.util.NoSuchElementException;

public final class LongRangeIterator extends LongIterator {
    public final long end;
    public boolean hasNext;
    public long next;
    public final long step;

    public LongRangeIterator(long first, long last, long step) {
        this.step = step;
        this.end = last;
        boolean notEmpty = true;
        if (step > 0) {
            if (first > last) {
                notEmpty = false;
            }
        } else if (first < last) {
            notEmpty = false;
        }
        this.hasNext = notEmpty;
        // An empty range parks next at last with hasNext false, so nextLong() throws at once.
        this.next = !notEmpty ? last : first;
    }

    @Override
    public long nextLong() {
        long value = this.next;
        // The last value is found by equality with end, so last must be first plus a whole number
        // of steps. For 1, 5, 2 it yields 1, 3, 5, then clears hasNext, and the next call throws.
        if (value == this.end) {
            if (this.hasNext) {
                this.hasNext = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = value + this.step;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }
}
