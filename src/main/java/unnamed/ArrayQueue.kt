/*
 * FIFO queue over a ring buffer whose length stays a power of two; addLast doubles the buffer the
 * moment it fills, so head equal to tail always means empty.
 */
package unnamed

open class ArrayQueue<T : Any> {
    private var buffer = arrayOfNulls<Any?>(16)
    private var head = 0
    private var tail = 0

    fun addLast(element: T) {
        buffer[tail] = element
        // Masking wraps the index: in 16 slots, 15 + 1 becomes 0, which works only because grow
        // keeps the size a power of two.
        tail = (tail + 1) and (buffer.size - 1)
        if (tail == head) grow()
    }

    // Unwraps the full ring buffer into an array of twice the size.
    private fun grow() {
        val oldSize = buffer.size
        val newBuffer = arrayOfNulls<Any?>(oldSize shl 1)
        buffer.copyInto(newBuffer, 0, head)
        buffer.copyInto(newBuffer, buffer.size - head, 0, head)
        buffer = newBuffer
        tail = oldSize
        head = 0
    }

    fun isEmpty(): Boolean = head == tail

    fun removeFirst(): T? {
        if (head == tail) return null
        val result = buffer[head]
        buffer[head] = null
        head = (head + 1) and (buffer.size - 1)

        @Suppress("UNCHECKED_CAST") return result as T
    }
}
