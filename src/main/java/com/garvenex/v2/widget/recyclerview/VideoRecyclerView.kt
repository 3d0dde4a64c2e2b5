package com.garvenex.v2.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Dispatchers
import unnamed.ComponentProvider
import unnamed.Logger
import unnamed.VideoViewHolder
import unnamed.visibleAreaRatio

/**
 * A [RecyclerView] subclass that owns a single shared player and decides
 * which [VideoViewHolder] is bound to it based on how much of it is
 * visible on screen.
 *
 * After each scroll, the [VideoViewHolder] whose view has the largest
 * visible share (computed via [visibleAreaRatio]) gets the player; the
 * previously bound holder is stopped.
 */
class VideoRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private var screenWidth = 0
    private var screenHeight = 0

    /** Single player shared by every [VideoViewHolder] of this list. */
    private val player: ExoPlayer = ExoPlayer.Builder(context.applicationContext).build()

    /** The holder currently bound to the player, if any. */
    var currentVideoHolder: VideoViewHolder? = null

    init {
        player.playWhenReady = true
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(videoRenderingStarted: Boolean) {
                if (videoRenderingStarted)
                    currentVideoHolder?.onPlaybackStarted()
            }
        })
        // Scroll-driven holder changes are collected in a scope derived from the context, which
        // must be a LifecycleOwner or the cast throws.
        videoViewHolderChanges().onEach { concreteholder ->
            playHolder(concreteholder)
        }.launchIn((context as LifecycleOwner).lifecycleScope)
        (context as LifecycleOwner).lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                player.release()
            }
        })
        addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {

            }

            override fun onChildViewDetachedFromWindow(view: View) {
                (findContainingViewHolder(view)).apply {
                    if (this is VideoViewHolder) {
                        Logger.log("OnChildViewDetachedFromWindow", "SRD")
                        onPlaybackStopped()
                        if (this == currentVideoHolder)
                            onPositionChanged(player.getCurrentPosition())
                    }
                }
            }

        })
        // Screen size is read once at construction and not refreshed afterwards.
        screenWidth = ComponentProvider.getScreenWidth(context)
        screenHeight = ComponentProvider.getScreenHeight(context)
    }

    /** Resumes the shared player when `true`, pauses it when `false`. */
    fun setPlaying(play: Boolean) {
        if (play)
            player.play()
        else
            player.pause()
    }

    /**
     * Pass `true` to forget the current holder so the next visible one is
     * bound again; pass `false` to stop the current holder.
     */
    fun handleWindowVisibility(pt: Boolean) {
        // Clearing the holder without stopping it lets the next scroll rebind the player even to
        // the same holder.
        if (pt) {
            currentVideoHolder = null
        } else {
            currentVideoHolder?.onPlaybackStopped()
        }
    }

    /**
     * Collects scroll events from a [RecyclerView.OnScrollListener] and maps
     * them to the visible [VideoViewHolder] with the largest visible share.
     * Scroll events are conflated and the lookup runs on `Dispatchers.Main`.
     */
    private fun videoViewHolderChanges():  Flow<VideoViewHolder?> =
        callbackFlow {
            val scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only the fact of a scroll matters; dy is sent but the lookup ignores it.
                    trySend(dy)
                }
            }

            addOnScrollListener(scrollListener)

            // The listener is removed when collection stops, so the view does not keep a dead
            // listener.
            awaitClose {
                removeOnScrollListener(scrollListener)
            }
        }.buffer(Channel.CONFLATED).mapLatest {
            targetVideoHolder
        }.flowOn(Dispatchers.Main)

    private val targetVideoHolder: VideoViewHolder?
        get() = try {
            val targetVisibleNow = findMostVisiblePosition()
            if (targetVisibleNow == -1)
                null
            else {
                findViewHolderForAdapterPosition(targetVisibleNow)
                ?.let {
                    it as? VideoViewHolder
                }
            }
        } catch (th: Throwable) {
            th.printStackTrace()
            null
        }


    /**
     * Walks every currently visible position and returns the one whose
     * visible share (from [visibleAreaRatio]) is the largest.
     *
     * @return Adapter position of the most-visible video, or -1 if none
     *   of the currently visible positions is a video.
     */
    private fun findMostVisiblePosition(): Int {
        var globallyVisible = -1
        // Starting at 0 means a holder with no visible area is never chosen; on ties the earlier
        // position wins because the comparison is strict.
        var globallyVisibleState = 0f
        with(layoutManager as LinearLayoutManager) {
            val firstVisiblePosition = findFirstVisibleItemPosition()
            val lastVisiblePosition = findLastVisibleItemPosition()
            var position = firstVisiblePosition
            while (position <= lastVisiblePosition) {
                if (isVideoPosition(position)) {
                    findViewHolderForAdapterPosition(position)?.let {
                        val top = it.itemView.visibleAreaRatio()
                        if (globallyVisibleState < top) {
                            globallyVisible = position
                            globallyVisibleState = top
                        }
                    }
                }
                // Breaking on the last position also ends the loop when both ends are -1 with no
                // items visible.
                if (position == lastVisiblePosition) break
                position++
            }
        }
        return globallyVisible
    }

    private fun playHolder(holderToPlay: VideoViewHolder?) {
        // Rebinding the same holder is skipped so playback is not restarted; a null target still
        // stops the current holder.
        if (currentVideoHolder != null && currentVideoHolder == holderToPlay)
            return
        try {
            Logger.log("Start Playing ${currentVideoHolder}", "SRD")
            currentVideoHolder?.onPlaybackStopped()
            // The new holder is stored before play, so if play throws it is still treated as
            // current.
            currentVideoHolder = holderToPlay
            currentVideoHolder?.onPlayerReady(player)
        } catch (ex: Throwable) {
            // Failures while switching holders are ignored
        }
    }



    private fun isVideoPosition(position: Int): Boolean {
        val holder = findViewHolderForAdapterPosition(position)
        // findFirstVisibleItemPosition can return -1, which never counts as a video.
        return position != -1 && holder is VideoViewHolder
    }
}
