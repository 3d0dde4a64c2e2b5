/*
 * Composable that lays out content through a SubcomposeLayout, measuring it with a policy built
 * from the Arithmetic value and propagateConstraints. It packs change flags for each argument,
 * skips the body when nothing reads as changed, fills in omitted arguments, caches the measure
 * block until content or the policy changes, and registers a block that reruns it on
 * recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SubcomposeContentKt {
    public static final void subcomposeContent(Modifier modifier, Arithmetic arithmetic, boolean propagateConstraints, Function3<? super ConstraintsScope, ? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        // Each argument takes a few bits of flags telling whether it changed since the last composition.
        int flags = changed;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer restartComposer = composer.startRestartGroup(482290720);
        // Bit 0 of defaults marks modifier as omitted, and bits 1, 2 and 3 do the same for
        // arithmetic, propagateConstraints and content.
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        // The modifier's slot is mask 14. An omitted modifier sets 6; a slot the caller left at 0
        // gets 4 if the composer reports a change and 2 if not; a slot the caller filled is kept.
        if (modifierDefault != 0) {
            flags = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 14) == 0) {
            currentModifier = modifier;
            flags = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        Arithmetic vertical;
        // Later slots repeat this three bits higher. Arithmetic uses mask 112 (32 or 16, and 16
        // when omitted), propagateConstraints uses 896 (256 or 128, 384 when omitted), and content
        // uses 7168 (2048 or 1024, 3072 when omitted).
        if ((changed & 112) == 0) {
            int arithmeticFlags;
            if ((defaults & 2) == 0) {
                vertical = arithmetic;
                if (restartComposer.changed(arithmetic)) {
                    arithmeticFlags = 32;
                } else {
                    arithmeticFlags = 16;
                }
            } else {
                vertical = arithmetic;
                arithmeticFlags = 16;
            }
            flags |= arithmeticFlags;
        } else {
            vertical = arithmetic;
        }
        int propagateDefault = defaults & 4;
        if (propagateDefault != 0) {
            flags |= 384;
        } else if ((changed & 896) == 0) {
            flags |= restartComposer.changed(propagateConstraints) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            flags |= 3072;
        } else if ((changed & 7168) == 0) {
            flags |= restartComposer.changed(content) ? 2048 : 1024;
        }
        // 5851 keeps bit 0 plus the lowest and highest bit of each slot, and 1170 is each slot's
        // lowest bit. The test therefore passes only when every slot has its lowest bit set and
        // highest bit clear and bit 0 is clear. For example, 2 + 16 + 128 + 1024 = 1170 XORs to
        // zero, so the body is skipped.
        if (((flags & 5851) ^ 1170) == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // The restart block below sets bit 0 of changed. With that bit set and defaults still
            // valid, the defaults group is skipped and the arguments are used as passed.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipCurrentGroup();
                if ((defaults & 2) != 0) {
                    flags &= -113;
                }
            } else {
                restartComposer.startDefaults();
                currentModifier = modifierDefault != 0 ? Modifier.Companion : currentModifier;
                if ((defaults & 2) != 0) {
                    vertical = Arithmetic.Companion.getTopStart();
                    // -113 is ~112: it clears the arithmetic slot because the value now in use is
                    // the default, not the argument that was tested.
                    flags &= -113;
                }
                if (propagateDefault != 0) {
                    propagateConstraints = false;
                }
                restartComposer.endDefaults();
            }
            // Shifting by 3 moves the arithmetic slot to mask 14 and propagateConstraints to mask
            // 112, the positions rememberMeasurePolicy's flags use for its first two arguments.
            int shifted = flags >> 3;
            final MeasurePolicy measurePolicy = BoxLayout.rememberMeasurePolicy(vertical, propagateConstraints, restartComposer, (shifted & 112) | (shifted & 14));
            restartComposer.startReplaceableGroup(-3686552);
            // The non-short-circuit | calls changed on both values every time, and either one
            // differing rebuilds the remembered measure block.
            boolean invalid = restartComposer.changed(content) | restartComposer.changed(measurePolicy);
            Object measureBlock = restartComposer.rememberedValue();
            if (invalid || measureBlock == Composer.Companion.getEmpty()) {
                final int contentFlags = flags;
                final class MeasureBlock extends Lambda implements Function2 {
                    /**
                     * Each measure pass wraps its own constraints in a new scope, subcomposes
                     * content with it, then measures the resulting children with the cached
                     * policy.
                     */
                    public final Board invoke(LayoutScope subcomposeMeasureScope, long constraints) {
                        Intrinsics.checkNotNullParameter(subcomposeMeasureScope, "$this$SubcomposeLayout");
                        ConstraintsScopeImpl scope = new ConstraintsScopeImpl(subcomposeMeasureScope, constraints, (DefaultConstructorMarker) null);
                        List<Measurable> subcompose = subcomposeMeasureScope.compose(Unit.INSTANCE, (Function2) ComposeRuntime.composableLambdaInstance(-985531317, true, new SubcomposeContentLambda(content, scope, contentFlags)));
                        return measurePolicy.measure(subcomposeMeasureScope, subcompose, constraints);
                    }

                    @Override
                    public Object invoke(Object o, Object o1) {
                        return invoke((LayoutScope) o, ((Constraints) o1).unbox());
                    }

                    public MeasureBlock() {
                        super(2);
                    }
                }
                measureBlock = new MeasureBlock();
                restartComposer.updateRememberedValue(measureBlock);
            }
            restartComposer.endReplaceableGroup();
            SubcomposeLayoutKt.subcomposeLayout(currentModifier, (Function2) measureBlock, restartComposer, flags & 14, 0);
        }
        final Modifier restartModifier = currentModifier;
        final Arithmetic restartArithmetic = vertical;
        final boolean restartPropagate = propagateConstraints;
        Slots recomposeScope = restartComposer.endRestartGroup();
        // When there is a scope to restart, the block calls this method again. It passes the
        // modifier, arithmetic and flag as resolved after defaults, the same content and defaults,
        // and changed with bit 0 set.
        if (recomposeScope != null) {
            final class RecomposeBlock extends Lambda implements Function2 {
                public RecomposeBlock() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int i) {
                    SubcomposeContentKt.subcomposeContent(restartModifier, restartArithmetic, restartPropagate, content, nextComposer, changed | 1, defaults);
                }
            }
            recomposeScope.updateScope(new RecomposeBlock());
        }
    }
}
