/*
 * Reads the saved-state-registry-owner tag from a view and returns it only if it is a
 * SavedStateOwner, else null. findViewTreeOwner applies this with mapNotNull, so views without
 * such a tag are skipped.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class TagOwnerFunction extends Lambda<SavedStateOwner>  implements UnaryFunction<View, SavedStateOwner> {
    public static final TagOwnerFunction INSTANCE = new TagOwnerFunction();

    @Override
    public final SavedStateOwner invoke(View view) {
        View view2 = view;
        Intrinsics.checkNotNullParameter(view2, "view");
        Object tag = view2.getTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner);
        return tag instanceof SavedStateOwner ? (SavedStateOwner) tag : null;
    }

    public TagOwnerFunction() {
        super(1);
    }
}
