/*
 * List item identified by a formatted party-size string, with a nested factory that builds the
 * fixed list of sizes 1 to 100 and marks some of them sticky from a PartySizes description.
 * Equality, hashing and toString depend only on the id.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class QueueParticipantsPartySizeVM extends ContentItem2 implements Identifiable {

    /**
     * Shared factory instance, reachable without creating any item.
     */
    public static final PartySizeFactory Companion = new PartySizeFactory(null);

    public final String id;

    public QueueParticipantsPartySizeVM(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    @Override
    public String getId() {
        return this.id;
    }

    /**
     * Compares ids only, so the sticky flag set by the factory does not affect equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueueParticipantsPartySizeVM)) {
            return false;
        }
        QueueParticipantsPartySizeVM queueParticipantsPartySizeVM = (QueueParticipantsPartySizeVM) obj;
        if (!Intrinsics.areEqual(getId(), queueParticipantsPartySizeVM.getId())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public String toString() {
        return "QueueParticipantsPartySizeVM(id=" + getId() + ")";
    }

    public static final class PartySizeFactory {

        public PartySizeFactory() {
        }

        public PartySizeFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final List<QueueParticipantsPartySizeVM> buildPartySizes(PartySizes partySizes) {
            Intrinsics.checkNotNullParameter(partySizes, "partySizesDTO");
            // Index i holds size i + 1; the toAdd loop below relies on that offset.
            ArrayList<QueueParticipantsPartySizeVM> list = new ArrayList<>(100);
            for (int size = 1; size <= 100; size++) {
                // The id is the size formatted by ArabicDigits.INSTANCE's number format, not
                // Integer.toString.
                String format = ArabicDigits.INSTANCE.getNumberFormat().format(Integer.valueOf(size));
                Intrinsics.checkNotNullExpressionValue(format, "ArabicHelper.numberFormat.format(it)");
                QueueParticipantsPartySizeVM queueParticipantsPartySizeVM = new QueueParticipantsPartySizeVM(format);
                // In add-all mode every size is sticky except those in toRemove; otherwise every
                // item starts non-sticky and toAdd decides below.
                queueParticipantsPartySizeVM.setSticky(partySizes.getAddAll() && !partySizes.getToRemove().contains(size));
                list.add(queueParticipantsPartySizeVM);
            }
            if (!partySizes.getAddAll()) {
                // Each toAdd entry is a size, not an index, and must lie in 1..100 or list.get
                // throws IndexOutOfBoundsException; e.g. toAdd [3, 7] marks indices 2 and 6.
                // Duplicates only set the flag again.
                for (Integer number : partySizes.getToAdd()) {
                    list.get(number.intValue() - 1).setSticky(true);
                }
            }
            return list;
        }
    }
}
