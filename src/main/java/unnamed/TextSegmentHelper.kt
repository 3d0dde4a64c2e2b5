/*
 * Splits laid-out text into line segments. following and preceding turn a character offset into
 * the start and end of the next or previous line, read from the TextLayoutResult, and pass them to
 * getRange. setTextAndLayout must run before either lookup, because layoutResult is lateinit.
 * obtainInstance hands out one shared instance.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

class TextSegmentHelper : TextSegmentIterator(){

    private lateinit var layoutResult: TextLayoutResult

    override fun following(offset: Int): IntArray? {
        if (text.isEmpty()) {
            return null
        }

        if (offset >= text.length) {
            return null
        }

        var lineNo = 0
        if (offset < 0) {
            lineNo = layoutResult.getLineForOffset(0)
        } else {
            lineNo = layoutResult.getLineForOffset(offset)
            if(findBoundary(lineNo, rtlDirection) != offset) {
                lineNo++
            }
        }

        // The offset fell in the last line, so no later segment exists.
        if (lineNo >= layoutResult.lineCount) {
            return null
        }

        var start = findBoundary(lineNo, rtlDirection)
        // In an LTR paragraph this gives getLineStart and getLineEnd, for example 10 and 20 for a
        // line covering offsets 10..19.
        var end = findBoundary(lineNo, ltrDirection) + 1

        return getRange(start, end)
    }

    override fun preceding(offset: Int): IntArray? {
        if (text.isEmpty()) {
            return null
        }

        if (offset <= 0) {
            return null
        }

        var lineNo = 0
        if (offset > (text.length)) {
            lineNo = layoutResult.getLineForOffset((text.length))
        } else {
            lineNo = layoutResult.getLineForOffset(offset)
            // Unless the offset sits just past this line's last character, step back to the
            // previous line.
            if( findBoundary(lineNo, ltrDirection) + 1 != offset) {
                lineNo--
            }
        }

        if(lineNo < 0) {
            return null;
        }

        var start = findBoundary(lineNo, rtlDirection)
        var end = findBoundary(lineNo, ltrDirection) + 1


        return getRange(start, end)
    }

    // Line start when the direction differs from the paragraph direction, otherwise the last offset of the line
    fun findBoundary(lineNo: Int, direction: ResolvedTextDirection) : Int {
        var paraDir = layoutResult.getParagraphDirection(layoutResult.getLineStart(lineNo))
        if (direction != paraDir) {
            return layoutResult.getLineStart(lineNo)
        }
        return layoutResult.getLineEnd(lineNo) - 1
    }

    fun setTextAndLayout(text: String, layoutResult: TextLayoutResult) {
        this.setText(text)
        this.layoutResult = layoutResult
    }

    companion object {
        private var instance: TextSegmentHelper? = null
        val maxSegmentSize: Int = 8

        val rtlDirection: ResolvedTextDirection = ResolvedTextDirection.Rtl
        val ltrDirection: ResolvedTextDirection = ResolvedTextDirection.Ltr


        /**
         * Creates the instance on the first call and returns that same one afterwards.
         */
        fun obtainInstance(): TextSegmentHelper {
            if (instance == null) {
                instance = TextSegmentHelper()
            }

            return instance!!
        }
    }

}
