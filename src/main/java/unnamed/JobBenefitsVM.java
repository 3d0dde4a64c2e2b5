package unnamed;

import android.view.View;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class JobBenefitsVM implements Identifiable {
    public final String code;
    public final String description;
    public int visibility;
    public final String id;

    /**
     * Returns the code of the benefit.
     */
    public final String getCode() {
        return this.code;
    }

    /**
     * Returns the description of the benefit.
     */
    public final String getDescription() {
        return this.description;
    }

    /**
     * Returns the unique id of the benefit.
     */
    @Override
    public String getId() {
        return this.id;
    }

    /**
     * Returns the visibility of the benefit.
     */
    public final int getVisibility() {
        return this.visibility;
    }

    /**
     * Set the visibility of the benefit.
     */
    public final void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    /**
     * @param code Code of the benefit.
     */
    public JobBenefitsVM(String code, String description, int visibility, String id) {
        super();
        this.code = code;
        this.description = description;
        this.visibility = visibility;
        this.id = id;
    }

    // Defaults: visibility = View.INVISIBLE, id = code

    /**
     * @see JobBenefitsVM#JobBenefitsVM(String,String,int,String)
     */
    public JobBenefitsVM(String code, String description, int visibility, String id, int mask, DefaultConstructorMarker marker) {
        this(code, description, (mask & 4) != 0 ? View.INVISIBLE : visibility, (mask & 8) != 0 ? code : id);
    }

    /**
     * Returns a benefit containing the code, description, visibility and id inputs.
     */
    public final JobBenefitsVM copy(String code, String description, int visibility, String id) {
        return new JobBenefitsVM(code, description, visibility, id);
    }

    // Each bit set in mask takes that value from the instance instead of the argument.
    public static JobBenefitsVM copy$default(
            JobBenefitsVM instance,
            String code,
            String description,
            int visibility,
            String id,
            int mask,
            Object marker) {
        return instance.copy(
                (mask & 1) != 0 ? instance.code : code,
                (mask & 2) != 0 ? instance.description : description,
                (mask & 4) != 0 ? instance.visibility : visibility,
                (mask & 8) != 0 ? instance.getId() : id
        );
    }

    public String toString() {
        return "JobBenefitsVM(code=" + this.code + ", description=" + this.description + ", visibility=" + this.visibility + ", id=" + this.getId() + ")";
    }

    public int hashCode() {
        // Calls hashCode on every field, so a null code, description or id throws here.
        return ((this.code.hashCode() * 31 + this.description.hashCode()) * 31 + Integer.hashCode(this.visibility)) * 31 + this.getId().hashCode();
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof JobBenefitsVM) {
                JobBenefitsVM other = (JobBenefitsVM) o;
                if (Intrinsics.areEqual(this.code, other.code) && Intrinsics.areEqual(this.description, other.description) && this.visibility == other.visibility && Intrinsics.areEqual(this.getId(), other.getId())) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    // Companion object
    public static final JobBenefitsVM.Companion Companion = new JobBenefitsVM.Companion((DefaultConstructorMarker) null);

    public static final class Companion {

        /**
         * @param selectableOperations Defaults to null when bit 2 of mask is set.
         */
        public static List toViewModels$default(Companion companion, List benefits, SelectableOperations selectableOperations, int mask, Object marker) {
            return companion.toViewModels(benefits, (mask & 2) != 0 ? null : selectableOperations);
        }

        /**
         * Converts from a list of Benefits to a list of JobBenefitsVMs.
         *
         * @param benefits            List of benefits to convert
         * @param selectableOperations Selection to apply to each view model, or null.
         */
        public final List<JobBenefitsVM> toViewModels(List<Benefit> benefits, SelectableOperations selectableOperations) {
            Intrinsics.checkNotNullParameter(benefits, "benefits");
            // Presizes to the list size, or 10 when the size is unknown.
            List<JobBenefitsVM> ret = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(benefits, 10));

            for (Benefit item : benefits) {
                // Mask 12 discards the 0 and null: each view model starts INVISIBLE and
                // uses its code as its id.
                JobBenefitsVM vm = new JobBenefitsVM(item.getCode(), item.getDescription(), 0, (String) null, 12, (DefaultConstructorMarker) null);

                if (selectableOperations != null) {
                    Companion.applySelection(vm, selectableOperations);
                }

                ret.add(vm);
            }

            return ret;
        }

        /**
         * Updates the visibility of the view model from the current selection.
         */
        public final void applySelection(JobBenefitsVM vm, SelectableOperations selectableOperations) {
            Intrinsics.checkNotNullParameter(vm, "vm");
            Intrinsics.checkNotNullParameter(selectableOperations, "selectableOperations");
            String code = vm.getCode();
            if (selectableOperations.getSelectAll()) {
                if (!selectableOperations.getElementsToRemove().contains(code)) {
                    vm.setVisibility(View.VISIBLE);
                }
            } else if (selectableOperations.getSelectedInScreen().contains(code)) {
                vm.setVisibility(View.VISIBLE);
            } else {
                // Only reached when the code is not included and the operations are unlocked;
                // since models from toViewModels start INVISIBLE, this branch changes nothing for them.
                if (!selectableOperations.getEditMode() && vm.getVisibility() == View.VISIBLE) {
                    selectableOperations.addFromBackendItem(code);
                    selectableOperations.selectItem(code);
                    vm.setVisibility(View.VISIBLE);
                }
            }
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
