/*
 * Models one job as a row of the applicants filter, built from job carousel items by the shared
 * factory. equals, hashCode, toString and copy use only id, title and layoutType. The mutable
 * selected and selectionMode flags are left out, so toggling a row never changes its equality or
 * hash, and a copy starts unselected with selectionMode true.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class JobApplicantsFilter extends ContentItem2 implements Identifiable {
    public final int layoutType;
    public final String id;
    public final String title;

    public JobApplicantsFilter(String id, String title, int layoutType) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.layoutType = layoutType;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final int getLayoutType() {
        return this.layoutType;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Whether the jobs filter holds this job (its row shows the check mark); the filter screen
     * sets it from its selection.
     */
    public boolean selected;

    /**
     * The jobs filter lists its rows as choices; a row outside selection mode is hidden.
     */
    public boolean selectionMode = true;

    /**
     * Sets rather than flips the flag: calling toggle(true) twice leaves it true.
     */
    public final void toggle(boolean selected) {
        this.selected = selected;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final boolean isSelectionMode() {
        return this.selectionMode;
    }

    /**
     * Kotlin default-argument helper: each set bit in i2 keeps the current field instead of the
     * argument, with bit 1 for id, 2 for title and 4 for layoutType. With i2 = 6, id comes from
     * str while title and layoutType stay; obj is ignored.
     */
    public static JobApplicantsFilter copy$default(JobApplicantsFilter jobApplicantsFilter, String str, String str2, int i, int i2, Object obj) {
        return jobApplicantsFilter.copy((i2 & 1) != 0 ? jobApplicantsFilter.getId() : str, (i2 & 2) != 0 ? jobApplicantsFilter.title : str2, (i2 & 4) != 0 ? jobApplicantsFilter.layoutType : i);
    }

    public final JobApplicantsFilter copy(String id, String title, int layoutType) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        return new JobApplicantsFilter(id, title, layoutType);
    }

    @Override
    public String toString() {
        String id = getId();
        String str = this.title;
        int i = this.layoutType;
        return "JobApplicantsFilterVM(id=" + id + ", title=" + str + ", layoutType=" + i + ")";
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier hash over id, title and layoutType in that order; with id hash 1,
        // title hash 2 and layoutType 3 it gives (1*31+2)*31+3 = 1026.
        return (getId().hashCode() * 31 + this.title.hashCode()) * 31 + this.layoutType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JobApplicantsFilter)) {
            return false;
        }
        JobApplicantsFilter jobApplicantsFilter = (JobApplicantsFilter) other;
        if (!Intrinsics.areEqual((Object) getId(), (Object) jobApplicantsFilter.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.title, (Object) jobApplicantsFilter.title)) {
            return false;
        }
        return this.layoutType == jobApplicantsFilter.layoutType;
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final List<JobApplicantsFilter> create(List<BPJobCarouselItemDTO> bpJobCarouselItemsDTOS) {
            Intrinsics.checkNotNullParameter(bpJobCarouselItemsDTOS, "bpJobCarouselItemsDTOS");
            // Pre-sizes the list to the input's size, since the argument is a collection; 10 is
            // only the fallback for non-collections.
            ArrayList<JobApplicantsFilter> filters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bpJobCarouselItemsDTOS, 10));
            for (BPJobCarouselItemDTO item : bpJobCarouselItemsDTOS) {
                // Every created row gets layoutType 3; the constructor throws on a null id, so
                // each item must carry one.
                filters.add(new JobApplicantsFilter(item.getId(), StringUtils.nullToEmpty(item.getTitle()), 3));
            }
            return filters;
        }
    }


    /**
     * Shared Factory instance; the DefaultConstructorMarker overload only delegates to the
     * no-argument constructor.
     */
    public static final Factory factory = new Factory(null);
}
