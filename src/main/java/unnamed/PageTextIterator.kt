/*
 * Splits text into page-sized segments, using a Compose text layout for line positions and the
 * height of a semantics node as the page size. obtain returns one shared instance. initialize must
 * supply the text, layout and node before following or preceding runs, because their lateinit
 * fields would otherwise throw. Both methods turn an offset into a line, move one page height down
 * or up, and map the resulting line back to character offsets through findLineBoundary.
 */
package unnamed

import android.graphics.Rect
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection
import kotlin.math.roundToInt

class PageTextIterator private constructor() : TextSegmentIterator() {
    private lateinit var layoutResult: TextLayoutResult
    private lateinit var node: SemanticsNode
    private var bounds:Rect = Rect()
    companion object {

        private var sInstance: PageTextIterator? = null
        private val RTL_DIRECTION = ResolvedTextDirection.Rtl
        private  val LTR_DIRECTION = ResolvedTextDirection.Ltr


        // Creates a single instance on first use, and every caller shares it, so each call to
        // initialize replaces the state that all callers see.
        fun obtain(): PageTextIterator {
            if (sInstance == null) {
                sInstance = PageTextIterator()
            }
            return sInstance as PageTextIterator
        }
    }

    override fun following(offset: Int): IntArray? {
        if (getText().length <= 0) {
            return null
        }
        if (offset >= getText().length) {

            return null
        }

        val inset: Int
        try {
            // Page size: the height of the node's bounds in the root.
            inset = node.boundsInRoot.height.roundToInt()
        } catch (e: IllegalStateException) {
            return null
        }

        val start = 0.coerceAtLeast(offset)
        val segmentStart = layoutResult.getLineForOffset(start)
        val nextPagePosition = layoutResult.getLineBottom(segmentStart) + inset
        // When the target position reaches the bottom of the last line, the page runs through the
        // final line.
        val nextLineIndex = if (nextPagePosition < layoutResult.getLineBottom(layoutResult.lineCount - 1))
            layoutResult.getLineForVerticalPosition(nextPagePosition)
        else
            layoutResult.lineCount
        val end = findLineBoundary(nextLineIndex - 1, LTR_DIRECTION)
        return getRange(start, end + 1)
    }

    override fun preceding(offset: Int): IntArray? {
        if (getText().length <= 0) {
            return null
        }
        if (offset <= 0) {
            return null
        }
        val inset: Int
        try {
            // Page size: the height of the node's bounds in the root.
            inset = node.boundsInRoot.height.roundToInt()
        } catch (e: IllegalStateException) {
            return null
        }
        val end = getText().length.coerceAtMost(offset)

        val segmentEnd = layoutResult.getLineForOffset(end)
        val previousPagePosition = layoutResult.getLineBottom(segmentEnd) - inset
        var previousLineIndex = if (previousPagePosition > 0.0f)
            layoutResult.getLineForVerticalPosition(previousPagePosition) else 0
        // At the end of the text, the start moves one line down when it lies before the line that
        // holds the end.
        if (end == getText().length && previousLineIndex < segmentEnd) {
            ++previousLineIndex
        }
        val start = findLineBoundary(previousLineIndex, RTL_DIRECTION)

        return getRange(start, end)
    }

    fun findLineBoundary(offset: Int, direction: ResolvedTextDirection): Int {
        return if (direction == layoutResult.getParagraphDirection(layoutResult.getLineStart(offset)))
            layoutResult.getLineEnd(offset) - 1
        else
            layoutResult.getLineStart(offset)
    }

    fun initialize(text: String, layoutResult: TextLayoutResult, node: SemanticsNode) {
        initialize(text)
        this.layoutResult = layoutResult
        this.node = node
    }

}
