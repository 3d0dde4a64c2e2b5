/*
 * Draws a press ripple over content by delegating to a RippleHost obtained from rippleFactory on
 * each press. drawIndication records the draw size and pixel radius, paints content and overlay,
 * then updates and draws the current host. Press geometry comes from the last draw, and snapshot
 * state (hovered, rippleInstance) makes drawing rerun when a ripple starts or the host signals a
 * change. Detach or discard hands the host back to the factory.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class RippleEffectNode extends RippleIndicationBase implements Lifecycle {
    public final ValueHolder<ColorCopyKt> color;
    public final ValueHolder<ThemeShape> rippleAlpha;
    public final boolean enabled;
    public final float radius;
    public final RippleFactory rippleFactory;

    /**
     * Its value has no meaning of its own; flipping it through resetAction changes state that
     * drawIndication reads, forcing a redraw.
     */
    public final MutableState hovered = SnapshotStates.mutableStateOf(Boolean.TRUE, null, 2, null);

    public final MutableState rippleInstance = SnapshotStates.mutableStateOf(null, null, 2, null);

    /**
     * Holds the size from the last draw; until a draw happens a press uses the zero size and -1
     * radius set here.
     */
    public long startTime = Sizes.Companion.zero();
    public int rippleSize = -1;
    public final Function0<Unit> resetAction;

    public RippleEffectNode(boolean enabled, float radius, ValueHolder<ColorCopyKt> color, ValueHolder<ThemeShape> rippleAlpha, RippleFactory rippleFactory) {
        super(enabled, rippleAlpha);
        this.enabled = enabled;
        this.radius = radius;
        this.color = color;
        this.rippleAlpha = rippleAlpha;
        this.rippleFactory = rippleFactory;
        // Passed to the host on each press; the host can call it to flip hovered and so request a
        // new draw.
        resetAction = new Function0() {

            @Override
            public Object invoke() {
                toggleHovered();
                return Unit.INSTANCE;
            }

            public final void toggleHovered() {
                setHovered(!isHovered());
            }
        };
    }

    @Override
    public void drawIndication(DrawScope2 drawScope) {
        Intrinsics.checkNotNullParameter(drawScope, "<this>");
        startTime = drawScope.getSize();
        // A NaN radius means size the ripple from the drawing bounds through RippleRadius;
        // otherwise the given radius is converted to pixels, e.g. 20 dp at density 2 gives 40.
        rippleSize = Float.isNaN(radius) ? MathUtils.roundToInt(RippleRadius.compute(drawScope, enabled, drawScope.getSize())) : drawScope.roundToPx(radius);
        long colorValue = ((ColorCopyKt) color.getValue()).getPackedValue();
        float pressedAlpha = ((ThemeShape) rippleAlpha.getValue()).getPressedAlpha();
        // Content first, then the overlay, then the ripple, so the ripple paints on top of both.
        drawScope.drawContent();
        drawOverlay(drawScope, radius, colorValue);
        DrawCanvas canvas = drawScope.getDrawContext().getCanvas();
        // Reading the state makes this draw run again when the state changes.
        isHovered();
        // Reading the instance state also makes this draw rerun when a press sets or clears the
        // host.
        RippleHost rippleInstance = getRippleInstance();
        if (rippleInstance != null) {
            // Refreshes the host with the current size, radius, color and alpha before drawing,
            // since these can change between press and draw.
            rippleInstance.updateProperties(drawScope.getSize(), rippleSize, colorValue, pressedAlpha);
            rippleInstance.draw(Canvases.toNativeCanvas(canvas));
        }
    }

    public final void clearRipple() {
        setRippleInstance(null);
    }

    public final void unbindRipple() {
        // Returns this node's host to the factory; clearRipple only drops the local reference.
        rippleFactory.releaseRipple(this);
    }

    @Override
    public void onAttached() {

    }

    @Override
    public void onDetached() {
        unbindRipple();
    }

    @Override
    public void onDiscarded() {
        unbindRipple();
    }

    @Override
    public void addRipple(Press interaction, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        Intrinsics.checkNotNullParameter(scope, "scope");
        // The factory supplies the host for this node; storing it afterward lets drawIndication
        // and removeRipple find it.
        RippleHost ripple = rippleFactory.obtainRipple(this);
        ripple.addRipple(interaction, enabled, startTime, rippleSize, ((ColorCopyKt) color.getValue()).getPackedValue(), ((ThemeShape) rippleAlpha.getValue()).getPressedAlpha(), resetAction);
        setRippleInstance(ripple);
    }

    @Override
    public void removeRipple(Press interaction) {
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        RippleHost ripple = getRippleInstance();
        if (ripple != null) {
            // With no host yet, such as a release before any press, this does nothing.
            ripple.removeRipple();
        }
    }

    public final boolean isHovered() {
        return (Boolean) hovered.getValue();
    }

    public final void setHovered(boolean z) {
        hovered.setValue(z);
    }

    public final RippleHost getRippleInstance() {
        return (RippleHost) rippleInstance.getValue();
    }

    public final void setRippleInstance(RippleHost currentRipple) {
        rippleInstance.setValue(currentRipple);
    }
}
