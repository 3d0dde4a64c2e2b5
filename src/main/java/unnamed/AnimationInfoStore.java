/*
 * Tracks per-ViewHolder animation state for a layout pass. The setters record ItemHolderInfo
 * snapshots and flag bits into a pooled InfoRecord keyed by holder: 1 for markDisappearing, 2 for
 * setPreInfo, 4 for setPostInfo and 8 for setDisappearedInfo. popInfo consumes single snapshots,
 * and process drains every record into the Processor callback chosen by its flag combination.
 * Records come from and return to a static pool shared by all stores, so a record must not be used
 * after recycle. offsetHolders is a separate long-keyed index of holders, emptied by clear and
 * pruned by removeHolder.
 */
package unnamed;

import androidx.collection.LongSparseArray;
import androidx.core.util.Pools.Pool;
import androidx.recyclerview.widget.RecyclerView;

public class AnimationInfoStore {
    /**
     * Holds at most one record per holder; each setter reuses the existing record and ORs in its
     * bit, so calls accumulate flags rather than replace them.
     */
    public final ArrayHashMap<RecyclerView.ViewHolder, InfoRecord> infoMap = new ArrayHashMap<>();
    public final LongSparseArray<RecyclerView.ViewHolder> offsetHolders = new LongSparseArray<>();

    public static class InfoRecord {
        public int flags;
        public RecyclerView.ItemAnimator.ItemHolderInfo postInfo;
        public RecyclerView.ItemAnimator.ItemHolderInfo preInfo;
        /**
         * Static, so every store draws from and returns to this one pool.
         */
        public static Pool<InfoRecord> pool = new ObjectPool<>(20);

        /**
         * Acquires until the pool returns null, dropping each record so the pool ends up empty.
         */
        public static void drainPool() {
            //noinspection StatementWithEmptyBody
            while (pool.acquire() != null);
        }

        public static InfoRecord obtain() {
            InfoRecord info = pool.acquire();
            // Falls back to a fresh record when the pool is empty.
            return info != null ? info : new InfoRecord();
        }

        public static void recycle(InfoRecord record) {
            // Resets the record before release, so a reused record starts with no flags and no
            // references to old snapshots.
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            pool.release(record);
        }
    }

    public interface Processor {
        void processChangeBoth(RecyclerView.ViewHolder e0Var, RecyclerView.ItemAnimator.ItemHolderInfo cVar, RecyclerView.ItemAnimator.ItemHolderInfo cVar2);

        void processDisappearing(RecyclerView.ViewHolder e0Var);

        void processPostLayout(RecyclerView.ViewHolder e0Var, RecyclerView.ItemAnimator.ItemHolderInfo cVar, RecyclerView.ItemAnimator.ItemHolderInfo cVar2);

        void processPreLayout(RecyclerView.ViewHolder e0Var, RecyclerView.ItemAnimator.ItemHolderInfo cVar, RecyclerView.ItemAnimator.ItemHolderInfo cVar2);
    }

    /**
     * Creates the record on first use, stores the snapshot in preInfo and sets bit 2.
     */
    public void setPreInfo(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
        InfoRecord record = this.infoMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            this.infoMap.put(holder, record);
        }
        record.preInfo = info;
        record.flags |= 2;
    }

    public void markDisappearing(RecyclerView.ViewHolder holder) {
        InfoRecord record = this.infoMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            this.infoMap.put(holder, record);
        }
        record.flags |= 1;
    }

    public void putOffsetHolder(long id, RecyclerView.ViewHolder holder) {
        this.offsetHolders.put(id, holder);
    }

    /**
     * Stores into postInfo and sets bit 8, which popPostInfo consumes.
     */
    public void setDisappearedInfo(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
        InfoRecord record = this.infoMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            this.infoMap.put(holder, record);
        }
        record.postInfo = info;
        record.flags |= 8;
    }

    /**
     * Writes the preInfo field and sets bit 4; popPreInfo reads it back through that same field.
     */
    public void setPostInfo(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
        InfoRecord record = this.infoMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            this.infoMap.put(holder, record);
        }
        record.preInfo = info;
        record.flags |= 4;
    }

    /**
     * Records dropped here are not returned to the pool.
     */
    public void clear() {
        this.infoMap.clear();
        this.offsetHolders.clear();
    }

    public RecyclerView.ViewHolder getOffsetHolder(long id) {
        return this.offsetHolders.get(id);
    }

    public boolean isDisappearing(RecyclerView.ViewHolder holder) {
        InfoRecord record = this.infoMap.get(holder);
        // False for a holder with no record.
        return (record == null || (record.flags & 1) == 0) ? false : true;
    }

    public boolean hasPostInfo(RecyclerView.ViewHolder holder) {
        InfoRecord record = this.infoMap.get(holder);
        return (record == null || (record.flags & 4) == 0) ? false : true;
    }

    public void clearPool() {
        InfoRecord.drainPool();
    }

    public void onViewDetached(RecyclerView.ViewHolder viewHolder) {
        removeDisappearFlag(viewHolder);
    }

    /**
     * Clears the requested bit and returns the matching snapshot: 4 yields preInfo and 8 yields
     * postInfo. Returns null when the holder has no record or the bit is not set, so a second pop
     * of the same bit gets null. Once neither 4 nor 8 remains, the record is removed and recycled
     * even if bit 1 or 2 is still set. For example, popping 4 from flags 12 leaves 8 and keeps the
     * record; popping 8 then leaves 0 and frees it.
     */
    public final RecyclerView.ItemAnimator.ItemHolderInfo popInfo(RecyclerView.ViewHolder holder, int flag) {
        RecyclerView.ItemAnimator.ItemHolderInfo info = null;
        int index = this.infoMap.indexOfKey(holder);
        if (index >= 0) {
            InfoRecord record = this.infoMap.valueAt(index);
            if (record != null && (record.flags & flag) != 0) {
                record.flags &= ~flag;
                if (flag == 4) {
                    info = record.preInfo;
                } else if (flag == 8) {
                    info = record.postInfo;
                } else {
                    // Reached only when the record has the requested bit set; an unsupported flag
                    // on a record without that bit just returns null.
                    throw new IllegalArgumentException("Must provide flag PRE or POST");
                }
                if ((record.flags & 12) == 0) {
                    this.infoMap.removeAt(index);
                    InfoRecord.recycle(record);
                }
            }
        }
        return info;
    }

    public RecyclerView.ItemAnimator.ItemHolderInfo popPostInfo(RecyclerView.ViewHolder viewHolder) {
        return popInfo(viewHolder, 8);
    }

    public RecyclerView.ItemAnimator.ItemHolderInfo popPreInfo(RecyclerView.ViewHolder viewHolder) {
        return popInfo(viewHolder, 4);
    }

    public void process(Processor processor) {
        // Walks from the end because removeAt shifts later entries down; each existing record is
        // removed and recycled after its callback.
        for (int index = this.infoMap.size() - 1; index >= 0; index--) {
            RecyclerView.ViewHolder viewHolder = this.infoMap.keyAt(index);
            InfoRecord record = this.infoMap.removeAt(index);
            // The checks run in order and the first match wins. For example, flags 6 (setPreInfo
            // plus setPostInfo) fails the 3, 1, 14 and 12 tests and reaches processPreLayout with
            // a null third argument. A record with only bit 2 matches nothing and is recycled
            // without a callback.
            if ((record.flags & 3) == 3) {
                processor.processDisappearing(viewHolder);
            } else if ((record.flags & 1) != 0) {
                if (record.preInfo == null) {
                    processor.processDisappearing(viewHolder);
                } else {
                    processor.processPreLayout(viewHolder, record.preInfo, record.postInfo);
                }
            } else if ((record.flags & 14) == 14) {
                processor.processChangeBoth(viewHolder, record.preInfo, record.postInfo);
            } else if ((record.flags & 12) == 12) {
                processor.processPostLayout(viewHolder, record.preInfo, record.postInfo);
            } else if ((record.flags & 4) != 0) {
                processor.processPreLayout(viewHolder, record.preInfo, null);
            } else if ((record.flags & 8) != 0) {
                processor.processChangeBoth(viewHolder, record.preInfo, record.postInfo);
            }
            InfoRecord.recycle(record);
        }
    }

    public void removeDisappearFlag(RecyclerView.ViewHolder viewHolder) {
        InfoRecord record = this.infoMap.get(viewHolder);
        if (record != null) {
            // -2 has every bit set except bit 1, so only the disappearing flag is cleared.
            record.flags &= -2;
        }
    }

    public void removeHolder(RecyclerView.ViewHolder viewHolder) {
        // Removes only the first match found from the end, then stops.
        for (int index = this.offsetHolders.size() - 1; index >= 0; index--) {
            if (viewHolder == this.offsetHolders.valueAt(index)) {
                this.offsetHolders.removeAt(index);
                break;
            }
        }
        InfoRecord info = this.infoMap.remove(viewHolder);
        if (info != null) {
            InfoRecord.recycle(info);
        }
    }
}
