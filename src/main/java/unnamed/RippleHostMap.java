package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Two maps mirror each other so lookups work in both directions. Every change has to touch both.
 */
public final class RippleHostMap {
    public final Map<RippleEffectNode, RippleHost> indicationToRipple = new LinkedHashMap<>();
    public final Map<RippleHost, RippleEffectNode> rippleToIndication = new LinkedHashMap<>();

    public final RippleEffectNode getIndication(RippleHost rippleHostView) {
        Intrinsics.checkParameterNotNull(rippleHostView, "rippleHostView");
        return (RippleEffectNode)this.rippleToIndication.get(rippleHostView);
    }


    public final RippleHost getRipple(RippleEffectNode indicationInstance) {
        Intrinsics.checkParameterNotNull(indicationInstance, "indicationInstance");
        return (RippleHost)this.indicationToRipple.get(indicationInstance);
    }


    /**
     * Uses the forward entry to find and drop the reverse one first. An unknown indication changes
     * nothing.
     */
    public final void remove(RippleEffectNode indicationInstance) {
        Intrinsics.checkParameterNotNull(indicationInstance, "indicationInstance");
        RippleHost ripple = (RippleHost)this.indicationToRipple.get(indicationInstance);
        if (ripple != null) {
            RippleEffectNode indication = (RippleEffectNode)this.rippleToIndication.remove(ripple);
        }

        this.indicationToRipple.remove(indicationInstance);
    }

    /**
     * Writes both directions, and remove(indication) undoes both.
     */
    public final void put(RippleEffectNode indicationInstance, RippleHost rippleHostView) {
        Intrinsics.checkParameterNotNull(indicationInstance, "indicationInstance");
        Intrinsics.checkParameterNotNull(rippleHostView, "rippleHostView");
        this.indicationToRipple.put(indicationInstance, rippleHostView);
        this.rippleToIndication.put(rippleHostView, indicationInstance);
    }
}
