/*
 * Finds paragraph ranges in text, where a paragraph is a maximal run of non-newline characters.
 * following and preceding first skip newlines from the given offset to a paragraph edge, then scan
 * to the opposite edge using isParagraphStart and isParagraphEnd, and pass both bounds to
 * getRange. The companion caches one shared instance.
 */
package unnamed

class ParagraphSegmentIterator : TextSegmentIterator() {
  
  override fun following(offset: Int): IntArray? {
    val textLength = text!!.length
    if (textLength <= 0) return null
    if (offset >= textLength) {
      return null
    }
    // A negative offset starts the scan at 0. E.g. in "ab\n\ncd", following(2) skips both newlines
    // to 4, then end stops at 6 (text length), giving 4 and 6.
    var start = if (offset < 0) 0 else offset
    while (start < textLength) {
      val c = text!![start]
      if (c != '\n') {
        break
      }
      if (isParagraphStart(start)) {
        break
      }
      start++
    }
    if (start >= textLength) return null
    // start now holds a non-newline character, so the end search begins after it.
    var end = start + 1
    while (end < textLength) {
      if (isParagraphEnd(end)) break
      end++
    }
    return getRange(start, end)
  }
  
  override fun preceding(offset: Int): IntArray? {
    val textLength = text!!.length
    if (textLength <= 0) return null
    // For "ab\n\ncd", preceding(4) backs end over both newlines to 2, then start walks down to 0,
    // giving 0 and 2.
    if (offset <= 0) return null
    var end = if (offset > textLength) textLength else offset
    while (end > 0) {
      val c = text!![end - 1]
      if (c != '\n') {
        break
      }
      if (isParagraphEnd(end)) {
        break
      }
      end--
    }
    if (end <= 0) return null
    
    var start = end - 1
    while (start > 0) {
      if (isParagraphStart(start)) {
        break
      }
      start--
    }
    return getRange(start, end)
  }
  
  /**
   * True just after a non-newline character that is followed by a newline or the end of the text.
   */
  fun isParagraphEnd(offset: Int): Boolean {
    return offset > 0
        && (text!![offset - 1] != '\n')
        && (offset == text!!.length || text!![offset] == '\n')
  }
  
  /**
   * Indexes text[offset], so offset must be below the text length.
   */
  fun isParagraphStart(offset: Int): Boolean {
    return (text!![offset] != '\n')
        && (offset == 0 || text!![offset - 1] == '\n')
  }
  
  companion object{
	private var instance: ParagraphSegmentIterator? = null

	// Lazily creates and caches the shared iterator
	fun getInstance(): ParagraphSegmentIterator {
		if (instance == null) {
		  instance = ParagraphSegmentIterator()
		}
		return instance as ParagraphSegmentIterator
	}
  }
}
