/*
 * Carousel item model with value semantics: id, title, layoutType, priority and totalCount decide
 * equality, hashing, text form and copies, while the mutable selected flag stays outside all of
 * them. The nested Factory turns queue detail records or lines into items that always use layout
 * type 3 and differ only in where title and totalCount come from. Overloads that take a mask fill
 * in a default or keep the original value for each argument whose bit is set.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class QueuesCarouselVM extends ContentItem implements Identifiable {
    public static final Factory Companion = new Factory(null);
    public final String id;
    public final String title;
    public final int layoutType;
    public final String priority;
    public final int totalCount;
    /** Whether the carousel shows the item as chosen; not part of equality. */
    private boolean selected;

    // Bits of mask mark the arguments that take their default values.
    public QueuesCarouselVM(String id, String title, int layoutType, String priority, int totalCount, int mask,
            DefaultConstructorMarker marker) {
        // Only bits 8 and 0x10 are read here: for example mask 0x18 builds the item with priority
        // "" and totalCount 0, whatever was passed for them.
        this(id, title, layoutType, (mask & 8) != 0 ? "" : priority, (mask & 0x10) != 0 ? 0 : totalCount);
    }

    public final int getLayoutType() {
        return layoutType;
    }

    public final String getTitle() {
        return title;
    }

    public final int getTotalCount() {
        return totalCount;
    }

    public final boolean getSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public QueuesCarouselVM(String id, String title, int layoutType, String priority, int totalCount) {
        super();
        this.id = id;
        this.title = title;
        this.layoutType = layoutType;
        this.priority = priority;
        this.totalCount = totalCount;
    }

    @Override
    public String getId() {
        return id;
    }

    // Bits of mask mark the arguments that are taken over from the original.
    public static QueuesCarouselVM copy$default(QueuesCarouselVM original, String id, String title, int layoutType,
            String priority, int totalCount, int mask, Object unused) {
        // Example: mask 0x1D sets every bit but 2, so title comes from the argument while id,
        // layoutType, priority and totalCount come from original.
        return original.copy((mask & 1) != 0 ? original.getId() : id, (mask & 2) != 0 ? original.title : title,
                (mask & 4) != 0 ? original.layoutType : layoutType, (mask & 8) != 0 ? original.priority : priority,
                (mask & 0x10) != 0 ? original.totalCount : totalCount);
    }

    public final QueuesCarouselVM copy(String id, String title, int layoutType, String priority, int totalCount) {
        // A new instance is built, so selected starts false on the copy instead of carrying over.
        return new QueuesCarouselVM(id, title, layoutType, priority, totalCount);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QueuesCarouselVM)) {
            return false;
        }
        QueuesCarouselVM other = (QueuesCarouselVM) o;
        // The string fields compare null-safely, so two items whose titles are both null still
        // count as equal here.
        if (!Intrinsics.areEqual(getId(), other.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (layoutType != other.layoutType) {
            return false;
        }
        if (!Intrinsics.areEqual(priority, other.priority)) {
            return false;
        }
        return totalCount == other.totalCount;
    }

    @Override
    public int hashCode() {
        // Mixes the five equality fields with multiplier 31 in the same order equals checks them;
        // unlike equals, it needs id, title and priority to be non-null.
        return (((getId().hashCode() * 31 + title.hashCode()) * 31 + layoutType) * 31 + priority.hashCode()) * 31
                + totalCount;
    }

    @Override
    public String toString() {
        return "QueuesCarouselVM(id=" + getId() + ", title=" + title + ", layoutType=" + layoutType + ", priority="
                + priority + ", totalCount=" + totalCount + ")";
    }

    public static final class Factory {
        public Factory() {}

        public static List fromQueueDetails$default(Factory companion, List list, int totalCount, int mask,
                Object unused) {
            // Bit 2 of mask falls back to totalCount 0; the list is passed through unchanged.
            return companion.fromQueueDetails(list, (mask & 2) != 0 ? 0 : totalCount);
        }

        public final List<QueuesCarouselVM> fromQueueDetails(List<QueueDetailsDTO> queueDetailsDTOS, int totalCount) {
            ArrayList<QueuesCarouselVM> list =
                    new ArrayList<>(CollectionsKt.collectionSizeOrDefault(queueDetailsDTOS, 10));
            for (QueueDetailsDTO details : queueDetailsDTOS) {
                // The title goes through StringUtils.orEmpty, while the priority is taken as the
                // DTO returns it.
                list.add(new QueuesCarouselVM(details.getId(), StringUtils.orEmpty(details.getTitle()), 3,
                        details.getPriority(), totalCount));
            }
            return list;
        }

        /**
         * One queue item (layout type 3, as fromQueueDetails) per line of a lines page, in page
         * order.
         */
        public final List<QueuesCarouselVM> fromLines(List<QueueLine> lines) {
            ArrayList<QueuesCarouselVM> list = new ArrayList<>(lines.size());
            for (QueueLine line : lines) {
                list.add(new QueuesCarouselVM(line.getId(), line.getTitle(), 3, line.getPriority(), 0));
            }
            return list;
        }

        /** One queue item (layout type 3) per line of a lines page, each with the page's totalCount. */
        public final List<QueuesCarouselVM> create(List<QueueLine> lines, int totalCount) {
            ArrayList<QueuesCarouselVM> list = new ArrayList<>(lines.size());
            for (QueueLine line : lines) {
                list.add(new QueuesCarouselVM(line.getId(), line.getTitle(), 3, line.getPriority(), totalCount));
            }
            return list;
        }

        /**
         * The marker is ignored; this only delegates to the no-arg constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
