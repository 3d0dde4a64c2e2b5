/*
 * Two-way map between ripple keys and ripple host views. It is kept as a pair of LinkedHashMaps
 * that put and remove update together, so either side can be looked up directly.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.ripple.RippleHostKey;

import androidx.compose.material.ripple.RippleHostView;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RippleHostMap {
    public final Map<RippleHostKey, RippleHostView> indicationToRipple = new LinkedHashMap<>();
    public final Map<RippleHostView, RippleHostKey> rippleToIndication = new LinkedHashMap<>();

    public final RippleHostKey getIndication(RippleHostView rippleHostView) {
        Intrinsics.checkNotNullParameter(rippleHostView, "rippleHostView");
        return (RippleHostKey)this.rippleToIndication.get(rippleHostView);
    }


    public final RippleHostView getRipple(RippleHostKey indicationInstance) {
        Intrinsics.checkNotNullParameter(indicationInstance, "indicationInstance");
        return (RippleHostView)this.indicationToRipple.get(indicationInstance);
    }


    /**
     * Looks up the view first so its reverse entry is removed as well; removing a key that is not
     * present changes nothing.
     */
    public final void remove(RippleHostKey indicationInstance) {
        Intrinsics.checkNotNullParameter(indicationInstance, "indicationInstance");
        RippleHostView ripple = (RippleHostView)this.indicationToRipple.get(indicationInstance);
        if (ripple != null) {
            RippleHostKey indication = (RippleHostKey)this.rippleToIndication.remove(ripple);
        }

        this.indicationToRipple.remove(indicationInstance);
    }

    /**
     * Writes both directions, but an existing entry is replaced only in the map where it is the
     * key; for example, put(k, v2) after put(k, v1) leaves v1 still mapped to k in
     * rippleToIndication.
     */
    public final void put(RippleHostKey indicationInstance, RippleHostView rippleHostView) {
        Intrinsics.checkNotNullParameter(indicationInstance, "indicationInstance");
        Intrinsics.checkNotNullParameter(rippleHostView, "rippleHostView");
        this.indicationToRipple.put(indicationInstance, rippleHostView);
        this.rippleToIndication.put(rippleHostView, indicationInstance);
    }
}
