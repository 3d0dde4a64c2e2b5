/*
 * Each Press gets its own RippleAnimation in a snapshot state map, so every draw reads the current
 * set. addRipple calls h() on all existing animations, stores the new one, then runs its d() in
 * the caller's scope. The map entry is removed in a finally block, so it goes whether d() returns,
 * throws or is cancelled.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps one ripple animation per press and removes it once its animation ends.
 */
class CommonRippleIndicationInstance(
    private val b: Boolean,
    private val c: Dp,
    private val d: State<Color>,
    private val e: State<RippleAlpha>
) : IndicationInstanceBase(b, e), Lifecycle {
    private val f = mutableStateMapOf<Press, RippleAnimation>()

    override fun ContentDrawScope.a() {
        val color = d.value

        // This is the element being drawn
        drawContent()
        drawStateLayer(c, color)
        j(this, color)
    }

    /**
     * c() and d() both empty the map, so no ripple is drawn until addRipple stores another.
     */
    override fun c() {
        f.clear()
    }

    override fun d() {
        f.clear()
    }

    override fun addRipple(interaction: Press, scope: CoroutineScope) {
        f.values.forEach { it.h() }
        // interaction.a() is passed only when b is true; otherwise the animation gets null.
        val newAnimation = RippleAnimation(
            if (b) interaction.a() else null,
            c,
            b
        )
        f[interaction] = newAnimation
        scope.launch {
            try {
                newAnimation.d()
            } finally {
                f.remove(interaction)
            }
        }
    }

    override fun g(interaction: Press) {
        f[interaction]?.h()
    }

    fun j(drawScope: DrawScope, color: Color) {
        // The alpha is read from e for each ripple; when it is 0, the map entries stay but nothing
        // is painted.
        f.forEach { (_, animation) ->
            val alpha = e.value.b()
            // Only draw ripples with a non-zero alpha value
            if (alpha != 0f) {
                animation.e(drawScope, color.copy(alpha = alpha))
            }
        }
    }

    override fun b() {}
}
