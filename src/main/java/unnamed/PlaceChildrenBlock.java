package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

/**
 * Places every child at the origin, in list order, so the children overlap.
 */
public final class PlaceChildrenBlock extends Lambda implements Function1 {
    public final List<Placeable> placeables;

    public final void placeChildren(Placeable.PlacementScope $this$layout) {
        Intrinsics.checkNotNullParameter($this$layout, "$this$layout");
        Iterator<Placeable> iterator = this.placeables.iterator();

        while(iterator.hasNext()) {
            Placeable placeable = iterator.next();
            // The 4 mask leaves the z-index at its default, so list order alone decides stacking.
            Placeable.PlacementScope.j($this$layout, placeable, 0, 0, 0.0F, 4, null);
        }
    }

    public PlaceChildrenBlock(List<? extends Placeable> placeables){
        super(1);
        this.placeables = (List<Placeable>) placeables;
    }

    @Override
    public Object invoke(Object scope) {
        this.placeChildren((Placeable.PlacementScope)scope);
        return Unit.INSTANCE;
    }
}
