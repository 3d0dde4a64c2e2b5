package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedAnimationSpec;

import kotlin.jvm.internal.Intrinsics;

public interface SpringSpec3<V extends AnimationVector> extends VectorizedAnimationSpec<V> {


    /**
     * Default bodies for SpringSpec3 methods, as static helpers taking the spec as their first
     * argument.
     */
    final class SpringSpecDefaults {

        /**
         * Delegates to the default implementation of {@link VectorAnimationSpec}.
         *
         * @param initialValue first initialValue for the spring to start from
         * @param targetValue the target of the spring
         * @param initialVelocity initial velocity to start the spring
         */
        public static <V extends AnimationVector> V resolveInitialVelocity(
                final SpringSpec3<V> spring,
                final V initialValue,
                final V targetValue,
                final V initialVelocity) {
            Intrinsics.checkNotNullParameter(spring, "this");
            Intrinsics.checkNotNullParameter(initialValue, "initialValue");
            Intrinsics.checkNotNullParameter(targetValue, "targetValue");
            Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
            // Nothing spring-specific here; the result comes from the shared VectorAnimationSpec
            // helper with the same arguments.
            return VectorizedAnimationSpec.DefaultImpls.getEndVelocity(spring, initialValue, targetValue, initialVelocity);
        }



        public static <V extends AnimationVector> boolean isDurationless(SpringSpec3<V> spring) {
            Intrinsics.checkNotNullParameter(spring, "this");
            // Always false, whatever the spring's parameters.
            return false;
        }
    }
}
