package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class AnimationInfoStore {
    public final ArrayHashMap<RecyclerView.e0, InfoRecord> infoMap = new ArrayHashMap<>();
    public final GradientCache<RecyclerView.e0> offsetHolders = new GradientCache<>();

    /**
     * Flag bits: 1 set by markDisappearing, 2 by setPreInfo, 4 by setPostInfo, 8 by
     * setDisappearedInfo.
     */
    public static class InfoRecord {
        public int flags;
        public RecyclerView.m.c postInfo;
        public RecyclerView.m.c preInfo;
        /**
         * Pool built with a capacity of 20; records are reused through obtain and recycle.
         */
        public static Feed<InfoRecord> pool = new ObjectPool<>(20);

        public static void drainPool() {
            //noinspection StatementWithEmptyBody
            while (pool.next() != null);
        }

        public static InfoRecord obtain() {
            InfoRecord info = pool.next();
            return info != null ? info : new InfoRecord();
        }

        public static void recycle(InfoRecord record) {
            // Fields are reset before pooling, so obtain() always hands out an empty record.
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            pool.test(record);
        }
    }

    public interface Processor {
        void processChangeBoth(RecyclerView.e0 e0Var, RecyclerView.m.c cVar, RecyclerView.m.c cVar2);

        void processDisappearing(RecyclerView.e0 e0Var);

        void processPostLayout(RecyclerView.e0 e0Var, RecyclerView.m.c cVar, RecyclerView.m.c cVar2);

        void processPreLayout(RecyclerView.e0 e0Var, RecyclerView.m.c cVar, RecyclerView.m.c cVar2);
    }

    public void setPreInfo(RecyclerView.e0 holder, RecyclerView.m.c info) {
        InfoRecord record = this.infoMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            this.infoMap.put(holder, record);
        }
        record.preInfo = info;
        // Flags accumulate with OR; an existing record keeps its other bits.
        record.flags |= 2;
    }

    public void markDisappearing(RecyclerView.e0 holder) {
        InfoRecord record = this.infoMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            this.infoMap.put(holder, record);
        }
        record.flags |= 1;
    }

    public void putOffsetHolder(long id, RecyclerView.e0 holder) {
        this.offsetHolders.put(id, holder);
    }

    public void setDisappearedInfo(RecyclerView.e0 holder, RecyclerView.m.c info) {
        InfoRecord record = this.infoMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            this.infoMap.put(holder, record);
        }
        record.postInfo = info;
        record.flags |= 8;
    }

    public void setPostInfo(RecyclerView.e0 holder, RecyclerView.m.c info) {
        InfoRecord record = this.infoMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            this.infoMap.put(holder, record);
        }
        record.preInfo = info;
        record.flags |= 4;
    }

    public void clear() {
        // Records dropped here are not recycled into the pool.
        this.infoMap.clear();
        this.offsetHolders.clear();
    }

    public RecyclerView.e0 getOffsetHolder(long id) {
        return this.offsetHolders.get(id);
    }

    public boolean isDisappearing(RecyclerView.e0 holder) {
        InfoRecord record = this.infoMap.get(holder);
        return (record == null || (record.flags & 1) == 0) ? false : true;
    }

    public boolean hasPostInfo(RecyclerView.e0 holder) {
        InfoRecord record = this.infoMap.get(holder);
        return (record == null || (record.flags & 4) == 0) ? false : true;
    }

    public void clearPool() {
        InfoRecord.drainPool();
    }

    public void onViewDetached(RecyclerView.e0 viewHolder) {
        removeDisappearFlag(viewHolder);
    }

    /**
     * Flag 4 returns preInfo and flag 8 returns postInfo. Returns null when the holder has no
     * record or the flag is not set. Any other flag throws, but only after it has been cleared
     * from a record that has it.
     */
    public final RecyclerView.m.c popInfo(RecyclerView.e0 holder, int flag) {
        RecyclerView.m.c info = null;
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
                    throw new IllegalArgumentException("Must provide flag PRE or POST");
                }
                // 12 is 4|8: once neither remains, the record is removed and recycled.
                if ((record.flags & 12) == 0) {
                    this.infoMap.removeAt(index);
                    InfoRecord.recycle(record);
                }
            }
        }
        return info;
    }

    public RecyclerView.m.c popPostInfo(RecyclerView.e0 viewHolder) {
        return popInfo(viewHolder, 8);
    }

    public RecyclerView.m.c popPreInfo(RecyclerView.e0 viewHolder) {
        return popInfo(viewHolder, 4);
    }

    /**
     * Walks from the last index down because removeAt shrinks the map. Every record is removed and
     * recycled after its callback. The branch order is the priority, with the disappearing bit
     * checked first.
     */
    public void process(Processor processor) {
        for (int index = this.infoMap.size() - 1; index >= 0; index--) {
            RecyclerView.e0 viewHolder = this.infoMap.keyAt(index);
            InfoRecord record = this.infoMap.removeAt(index);
            // 3 is 1|2: disappearing together with bit 2.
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

    public void removeDisappearFlag(RecyclerView.e0 viewHolder) {
        InfoRecord record = this.infoMap.get(viewHolder);
        if (record != null) {
            // -2 is ~1, so only the disappearing bit is cleared.
            record.flags &= -2;
        }
    }

    public void removeHolder(RecyclerView.e0 viewHolder) {
        // Stops at the first matching entry, so only one offset mapping is removed per call.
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
