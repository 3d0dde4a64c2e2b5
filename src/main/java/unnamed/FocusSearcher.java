/*
 * Picks a child view by comparing its start and end edges with the parent's edges, with all
 * positions supplied through ChildViewProvider. For each of four edge comparisons, callers pass
 * bit flags saying which outcomes (less, equal or greater) are acceptable, and FocusCriteria holds
 * the current bounds and flags and evaluates them. findFocusable scans a range of children with a
 * preferred and a fallback flag set, while matchesCriteria tests a single child. Both methods
 * reuse one FocusCriteria, so each check resets it before adding flags.
 */
package unnamed;

import android.view.View;

public class FocusSearcher
{
    public final ChildViewProvider host;

    public FocusCriteria criteria;

    public FocusSearcher(ChildViewProvider host)
    {
        this.host = host;
        this.criteria = new FocusCriteria();
    }

    /**
     * Walks from start toward end, excluding end, in either direction. It returns the first child
     * that matches primaryCriteria, otherwise the last scanned child that matched backupCriteria,
     * or null. A flag value of 0 disables that test.
     */
    public View findFocusable(int start, int end, int primaryCriteria, int backupCriteria)
    {
        View backup = null;

        int parentStart = host.getParentStart();
        int parentEnd = host.getParentEnd();

        int increment = (end > start ? 1 : -1);

        // When start equals end the body never runs and null is returned.
        for (int index = start; index != end; index += increment)
        {
            View child = host.getChildAt(index);
            int childStart = host.getChildStart(child);
            int childEnd = host.getChildEnd(child);

            criteria.setBounds(parentStart, parentEnd, childStart, childEnd);

            if (primaryCriteria != 0)
            {
                // The reset is required because addFlag ORs into the flags already set.
                criteria.reset();
                criteria.addFlag(primaryCriteria);
                if (criteria.matches())
                {
                    return child;
                }
            }

            if (backupCriteria != 0)
            {
                criteria.reset();
                criteria.addFlag(backupCriteria);
                if (criteria.matches())
                {
                    // Later matches overwrite earlier ones, so the backup is the match nearest to
                    // end.
                    backup = child;
                }
            }
        }

        return backup;
    }

    public boolean matchesCriteria(View child, int compareFlags)
    {
        int parentStart = host.getParentStart();
        int parentEnd = host.getParentEnd();
        int childStart = host.getChildStart(child);
        int childEnd = host.getChildEnd(child);

        criteria.setBounds(parentStart, parentEnd, childStart, childEnd);

        // Zero flags mean no constraint, yet this method then answers false rather than true.
        if (compareFlags != 0)
        {
            criteria.reset();
            criteria.addFlag(compareFlags);

            if (criteria.matches())
            {
                return true;
            }
        }

        return false;
    }

    public interface ChildViewProvider
    {
        View getChildAt(int index);
        int getParentStart();
        int getParentEnd();
        int getChildStart(View view);
        int getChildEnd(View view);
    }

    public static class FocusCriteria
    {
        public int parentStart;
        public int parentEnd;
        public int childStart;
        public int childEnd;

        public int flags;

        public FocusCriteria()
        {
            flags = 0;
        }

        public void addFlag(int flag)
        {
            flags |= flag;
        }

        // each 3-bit group of flags lists the accepted results of one bound comparison
        public boolean matches()
        {
            // A group with no bits set is skipped, so flags of 0 match anything. Example: flags
            // (CMP_GT|CMP_EQ) | (CMP_LT|CMP_EQ)<<12 accept a child inside the parent. With parent
            // 0..100 and child 10..50, compareBounds(10,0) gives CMP_GT, found in bits 0-2, and
            // compareBounds(50,100) gives CMP_LT<<12 = 0x4000, found in 0x6000, so the child
            // matches.
            if ((flags & MASK_CHILD_START_PARENT_START) != 0)
            {
                if ((flags & (compareBounds(childStart, parentStart) << CHILD_START_PARENT_START)) == 0)
                {
                    return false;
                }
            }

            if ((flags & MASK_CHILD_START_PARENT_END) != 0)
            {
                if ((flags & (compareBounds(childStart, parentEnd) << CHILD_START_PARENT_END)) == 0)
                {
                    return false;
                }
            }

            if ((flags & MASK_CHILD_END_PARENT_START) != 0)
            {
                if ((flags & (compareBounds(childEnd, parentStart) << CHILD_END_PARENT_START)) == 0)
                {
                    return false;
                }
            }

            if ((flags & MASK_CHILD_END_PARENT_END) != 0)
            {
                if ((flags & (compareBounds(childEnd, parentEnd) << CHILD_END_PARENT_END)) == 0)
                {
                    return false;
                }
            }

            return true;
        }

        public void reset()
        {
            flags = 0;
        }

        public void setBounds(int parentStart, int parentEnd, int childStart, int childEnd)
        {
            this.parentStart = parentStart;
            this.parentEnd = parentEnd;

            this.childStart = childStart;
            this.childEnd = childEnd;
        }

        public int compareBounds(int childBound, int parentBound)
        {
            // Yields a single bit: 0x01 when the child edge is past the parent edge, 0x02 when
            // they are equal, and 0x04 when it is before. matches() shifts this bit into the group
            // under test.
            if (childBound > parentBound)
            {
                return CMP_GT;
            }
            else if (childBound == parentBound)
            {
                return CMP_EQ;
            }
            else
            {
                return CMP_LT;
            }
        }

        /**
         * Group offsets are 4 bits apart while each mask covers 3 bits, so masks and shift
         * constants must change together.
         */
        private static final int
            CMP_LT = 0x04,
            CMP_EQ = 0x02,
            CMP_GT = 0x01,
            MASK_CHILD_START_PARENT_START = 0x07 << 0,
            MASK_CHILD_START_PARENT_END = 0x07 << 4,
            MASK_CHILD_END_PARENT_START = 0x07 << 8,
            MASK_CHILD_END_PARENT_END = 0x07 << 12;

        private static final int
            CHILD_START_PARENT_START = 0,
            CHILD_START_PARENT_END = 4,
            CHILD_END_PARENT_START = 8,
            CHILD_END_PARENT_END = 12;
    }
}
