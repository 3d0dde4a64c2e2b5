package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

// Spring specs with the visibility threshold of each value type.
@JvmField
val floatSpring = spring<Float>()

/**
 * Each spring here uses its type's visibility threshold as the stopping tolerance.
 */
@JvmField
val dpSpring = spring(visibilityThreshold = Dp.VisibilityThreshold)

@JvmField
val sizeSpring = spring(visibilityThreshold = Size.VisibilityThreshold)

@JvmField
val offsetSpring = spring(visibilityThreshold = Offset.VisibilityThreshold)

@JvmField
val rectSpring = spring(visibilityThreshold = Rect.VisibilityThreshold)

@JvmField
val intSpring = spring(visibilityThreshold = Int.VisibilityThreshold)

@JvmField
val intOffsetSpring = spring(visibilityThreshold = IntOffset.VisibilityThreshold)

@JvmField
val intSizeSpring = spring(visibilityThreshold = IntSize.VisibilityThreshold)

/**
 * Animates a value of type [T] whenever [targetValue] changes and returns the animated value
 * as a [State].
 *
 * The animation always starts from the current value. A new target in the middle of an
 * animation continues from the interrupted state.
 *
 * @param targetValue Target value of the animation
 * @param typeConverter A two-way converter used to convert objects of [T] to [AnimationVector]
 * @param animationSpec The animation that will be used to change the value through time.
 *                      Spring will be used by default.
 * @param visibilityThreshold An optional threshold used by the default spring.
 * @param finishedListener An optional callback to be invoked when the animation finishes.
 */
@Composable
fun <T, V : AnimationVector> animateValueAsState(
    targetValue: T,
    typeConverter: TwoWayConverter<T, V>,
    animationSpec: AnimationSpec<T> = remember { spring() },
    visibilityThreshold: T? = null,
    finishedListener: ((T) -> Unit)? = null
): State<T> {
    // We only want to create the Animatable in the very beginning (on first run), so we remember
    // these objects and no-op for subsequent calls.
    val anim = remember { Animatable(targetValue, typeConverter) }
    // Updated state lets the running effect read the latest listener and spec without restarting.
    val listener: State<((T) -> Unit)?> = rememberUpdatedState(finishedListener)
    // The default spring takes visibilityThreshold here, since a default value cannot read a later
    // parameter.
    val spec: State<AnimationSpec<T>> =
        rememberUpdatedState(animationSpec.run {
            if (visibilityThreshold != null && this is SpringSpec && this.visibilityThreshold != visibilityThreshold) {
                spring(dampingRatio, stiffness, visibilityThreshold)
            } else this
        })

    // Create a channel for values we want to send off for dispatch, keeping only the latest one.
    val channel = remember { Channel<T>(Channel.CONFLATED) }
    // Runs only after a composition is applied, so discarded compositions never send a target.
    SideEffect {
        channel.trySend(targetValue)
    }

    // Keyed on the remembered channel, so the loop starts once and lives as long as this
    // composition.
    LaunchedEffect(channel) {
        for (target in channel) {
            // Take any newer target that arrived after this one, so only the latest is animated.
            val newTarget = channel.tryReceive().getOrNull() ?: target
            // Animate in a child coroutine so the loop keeps receiving; a new animateTo cancels
            // the one still running.
            launch {
                // Skip a target the animation already heads for, so it is not restarted and the
                // listener does not fire again.
                if (anim.targetValue != newTarget) {
                    anim.animateTo(
                        newTarget,
                        spec.unwrapAnimationSpec()
                    )
                    // Reached only when animateTo completes; an interrupted animation throws
                    // cancellation and skips the listener.
                    listener.unwrapFinishedListener()?.invoke(anim.value)
                }
            }
        }
    }

    // return the animated state
    return anim.asState()
}

private fun <T> State<((T) -> Unit)?>.unwrapFinishedListener(): ((T) -> Unit)? = this.value

private fun <T> State<AnimationSpec<T>>.unwrapAnimationSpec(): AnimationSpec<T> = this.value
