/*
 * Inflates the CommentsEmojiBinding layout into this ConstraintLayout and reports the text of
 * whichever direct child of the binding's root is tapped. No child gets a click listener here
 * until setOnEmojiContainerListener is called.
 */
package com.garvenex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import unnamed.CommentsEmojiBinding

class EmojisContainerLayout
@JvmOverloads
constructor(
    context: Context,
    attrSet: AttributeSet?
) : ConstraintLayout(context, attrSet) {
    interface OnEmojiContainerListener {
        fun onEmojiSelected(emoji: String)
    }

    private val childViews = mutableMapOf<Int, View>()
    private val binding = CommentsEmojiBinding.inflate(LayoutInflater.from(context), this, true)
    private var emojiListener: OnEmojiContainerListener? = null

    // Every tapped view must be a Button, because any other view type makes this cast throw.
    private fun invokeListener(listener: OnEmojiContainerListener, view: View) {
        listener.onEmojiSelected((view as Button).text.toString())
    }

    // Calling this again replaces each child's click listener, so only the latest listener
    // receives taps.
    fun setOnEmojiContainerListener(listener: OnEmojiContainerListener) {
        emojiListener = listener
        binding.root.children.forEach { view ->
            view.setOnClickListener { v ->
                invokeListener(listener, v)
            }
        }
    }
}
