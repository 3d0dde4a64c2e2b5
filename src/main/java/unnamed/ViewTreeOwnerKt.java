package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

import android.view.View;

/**
 * Stores an owner as a tag on a [View] and finds it again from the View or any of its ancestors.
 */
public final class ViewTreeOwnerKt {
    /**
     * Walks from this view up through parents that are Views and returns the first owner found in
     * a tag, or null.
     */
    public static final SavedStateOwner findViewTreeOwner(View $this$findViewTreeOwner) {
        Intrinsics.checkNotNullParameter($this$findViewTreeOwner, "<this>");
        return SequencesKt.firstOrNull(SequencesKt.mapNotNull(SequencesKt.generateSequence($this$findViewTreeOwner, ParentViewFunction.INSTANCE::invoke), TagOwnerFunction.INSTANCE::invoke));
    }

    public static final void setViewTreeOwner(View $this$setViewTreeOwner, SavedStateOwner viewTreeOwner) {
        Intrinsics.checkNotNullParameter($this$setViewTreeOwner, "<this>");
        // Passing null clears the tag, so lookups fall through to ancestors.
        $this$setViewTreeOwner.setTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner, viewTreeOwner);
    }
}
