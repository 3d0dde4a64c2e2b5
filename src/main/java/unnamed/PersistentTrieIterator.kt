package unnamed

/**
 * Iterates a trie with 32-way nodes (5 bits per level); path holds one node per level, from the
 * root at 0 down to the leaf at depth - 1.
 */
class PersistentTrieIterator<E>(root: Array<Any?>, index: Int, size: Int, depth: Int)
    : ReadOnlyListIterator<E>(index, size) {

    var depth = depth
        private set

    var path = arrayOfNulls<Any>(depth)
        private set

    var atEnd = false
        private set

    /**
     * Prepares the iterator to start iterating at `index`.
     * When `index` equals the size, the path is filled for the preceding element.
     */
    init {
        val atLowerEnd = index == size
        atEnd = atLowerEnd
        path[0] = root
        // At the end there is no element at index, so the path is built for index - 1, the last
        // element, ready for previous().
        fillPath((index - if (atLowerEnd) 1 else 0), 1)
    }

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val elem = currentElement()
        setPosition(getPosition() + 1)
        when {
            // Reaching the size leaves the path on the last leaf instead of descending past it.
            getPosition() == getLimit() -> atEnd = true
            else -> stepUp(0)
        }
        return elem
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        setPosition(getPosition() - 1)
        when {
            // Coming back from the end, the path already points at the last element, so it is not
            // moved.
            atEnd -> atEnd = false
            else -> stepUp(0x1f)
        }
        return currentElement()
    }

    fun resetTo(root: Array<Any?>, index: Int, size: Int, depth: Int) {
        setPosition(index)
        setLimit(size)
        this.depth = depth
        when {
            // The path array is only grown, never shrunk, so a shallower trie reuses the larger
            // array.
            path.size < depth -> path = arrayOfNulls(depth)
        }
        path[0] = root
        val atLowerEnd = index == size
        atEnd = atLowerEnd
        fillPath((index - if (atLowerEnd) 1 else 0), 1)
    }

    /**
     * Returns the current element of the iterator
     */
    fun currentElement(): E = (path[depth - 1] as Array<Any?>)[getPosition() and 0x1f] as E

    /**
     * Changes the value of path indexes from  startLevel position to depth
     *
     * @param startLevel first path level to fill
     */
    fun fillPath(index: Int, startLevel: Int) {
        // Example: depth 3 from level 1 starts with shift 10, then 5, taking bits 10-14 and then
        // 5-9 of the index.
        var shift = (depth - startLevel) * 5
        for (level in startLevel until depth) {
            val pathArray = path
            val node = pathArray[level - 1]
            val pathIndex = PersistentVectorUtils.indexAtShift(index, shift)
            pathArray[level] = (node as Array<Any?>)[pathIndex]
            shift -= 5
        }
    }

    /**
     * Moves the path to the adjacent leaf.
     *
     * `top` climbs towards the root while the index segment at that level equals `layer`;
     * the path below the first level that differs is then filled again.
     */
    fun stepUp(layer: Int) {
        var top = 0

        // Counts how many trailing 5-bit groups equal layer; each such group means that level
        // wrapped and must be refilled.
        while (PersistentVectorUtils.indexAtShift(getPosition(), top) == layer) top += 5

        when {
            // Refills from the deepest level whose index group did not wrap; when top is 0 the
            // current leaf stays valid.
            top > 0 -> fillPath(getPosition(), depth - 1 - (top / 5) + 1)
        }
    }
}
