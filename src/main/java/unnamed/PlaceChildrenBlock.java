/*
 * A Compose placement block that places every given child at offset 0,0 inside the layout scope,
 * so the children overlap at the top-left corner. invoke unpacks the raw scope argument for the
 * Function1 contract. SizeMeasurePolicy passes one of these to layout along with the children it
 * measured.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

public final class PlaceChildrenBlock extends Lambda implements Function1 {
    public final List<Placeable> placeables;

    public final void placeChildren(Placeable.PlacementScope $this$layout) {
        Intrinsics.checkNotNullParameter($this$layout, "$this$layout");
        Iterator<Placeable> iterator = this.placeables.iterator();

        while(iterator.hasNext()) {
            Placeable placeable = iterator.next();
            // The z-index stays at its default, so list order alone decides stacking.
            $this$layout.place(placeable, 0, 0, 0.0F);
        }
    }

    public PlaceChildrenBlock(List<? extends Placeable> placeables){
        super(1);
        // Keeps a reference to the caller's list rather than a copy, so the children placed are
        // exactly the ones measured.
        this.placeables = (List<Placeable>) placeables;
    }

    @Override
    public Object invoke(Object scope) {
        this.placeChildren((Placeable.PlacementScope)scope);
        return Unit.INSTANCE;
    }
}
