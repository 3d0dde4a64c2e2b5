package unnamed;

import kotlin.jvm.internal.Intrinsics;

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
        return SequenceUtils.firstOrNull(SequenceUtils.mapNotNull(ViewHierarchyUtils.generateSequence($this$findViewTreeOwner, ParentViewFunction.INSTANCE), TagOwnerFunction.INSTANCE));
    }

    public static final void setViewTreeOwner(View $this$setViewTreeOwner, SavedStateOwner viewTreeOwner) {
        Intrinsics.checkNotNullParameter($this$setViewTreeOwner, "<this>");
        // Passing null clears the tag, so lookups fall through to ancestors.
        $this$setViewTreeOwner.setTag(TagKeys.VIEW_TREE_OWNER, viewTreeOwner);
    }
}
