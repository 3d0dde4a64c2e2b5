/*
 * Plays one place item's video in a page inside a parent fragment. It shows the item's thumbnail
 * until the shared player reports that playback has begun. newInstance stores the item in the
 * arguments, and onViewCreated reads it back. onResume and onPrePlay start playback only when the
 * activity-scoped state equals the home page number and the page is visible. startPlayback
 * attaches the shared player and a listener, and the listener's isPlaying callback runs
 * onPlayStarted, which swaps the thumbnail for the video after a delay. onPause and hiding call
 * stopPlayback, which detaches the player again, and a click hands the item to the parent's
 * ViewModel.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import com.garvenex.v2.GarveNexApplication

class PlaceVideoFragment : BindingFragment2<FragmentHomeContentAtPlaceVideoBinding>() {
    /**
     * Set from the arguments in onViewCreated; while it is null, clicks and volume updates do
     * nothing and playback gets no URL.
     */
    var videoContent: PhotoAtPlaceVM? = null

    private var player: ExoPlayer = GarveNexApplication.getInstance().getAppComponent()

    /**
     * Only the change to playing matters: each time the player starts, onPlayStarted schedules the
     * thumbnail-to-video swap.
     */
    private val playListener = object: Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                onPlayStarted()
            }
        }
    }

    private val bindingDelegate by lazy {
        FragmentHomeContentAtPlaceVideoBinding.inflate(layoutInflater)
    }

    override fun getBinding(): FragmentHomeContentAtPlaceVideoBinding = bindingDelegate

    /**
     * Scoped to the parent fragment, so the item set on click is visible to the parent and to any
     * page sharing that scope.
     */
    private val playbackViewModel: SelectedItemViewModel by viewModels({requireParentFragment()})
    private val userViewModel: IntStateViewModel by activityViewModels()

    fun onPlayStarted(){
        Logger.log("Fragment onPlay", "SRD")
        if (isVisible) {
            // The 500 ms delay keeps the thumbnail up a little after playback starts;
            // showPlayerView rechecks the attached player, so a stopPlayback in between leaves the
            // thumbnail showing.
            binding.root.postDelayed({showPlayerView()}, 500)
        }
    }

    private fun showPlayerView(){
        if (binding.simpleVideo.player != null) {
            binding.simpleVideo.visibility = View.VISIBLE
            binding.thumbVideo.visibility = View.INVISIBLE
        }
    }

    fun stopPlayback(){
        Logger.log("Fragment onPlayCanceled", "SRD")
        // Removing the listener first keeps a late isPlaying callback from scheduling a swap on a
        // stopped page.
        player.removeListener(playListener)
        binding.simpleVideo.player?.pause()
        binding.simpleVideo.player = null
        binding.simpleVideo.visibility = View.INVISIBLE
        binding.thumbVideo.visibility = View.VISIBLE
    }

    fun onPrePlay(player: ExoPlayer){
        Logger.log("Fragment onPrePlay", "SRD")
        // Starts only when the activity-wide state equals the home page number and this fragment
        // is visible.
        if (userViewModel.state == HomeFragmentPagerAdapter.homeFragmentNum && isVisible) {
            startPlayback()
        }
    }

    private fun startPlayback(){
        ImageLoader2.INSTANCE.loadRequestWithCallback(binding.thumbVideo, videoContent?.thumbImageRequest, null)
        binding.simpleVideo.visibility = View.INVISIBLE
        binding.thumbVideo.visibility = View.VISIBLE
        player.playWhenReady = true
        player.repeatMode = Player.REPEAT_MODE_ALL
        // Remove-then-add keeps a single registration even when playback starts again without a
        // stop in between.
        player.removeListener(playListener)
        player.addListener(playListener)

        // Resumes from the stored position, or from 0 when the item or its position is missing.
        ScreenSize.preparePlayer(player, videoContent?.contentDTO?.url, GarveNexApplication.getInstance().isReady, videoContent?.currentPlayPosition?:0)

        binding.simpleVideo.player = player
    }

    fun updateVolume() {
        videoContent?.let {
            // When the application reports isReady the video is muted (0f); otherwise it plays at
            // full volume (1f).
            val volume = if (GarveNexApplication.getInstance().isReady) 0f else 1f
            binding.simpleVideo.player?.volume = volume
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.log("Fragment onHiddenChanged", "SRD")
        if (hidden) {
            stopPlayback()
        }
    }

    override fun onPause() {
        Logger.log("On Pause", "SRD")
        // Stopping before super.onPause detaches the shared player whenever the page leaves the
        // foreground.
        stopPlayback()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Logger.log("On Resume", "SRD")
        if (userViewModel.state == HomeFragmentPagerAdapter.homeFragmentNum && isVisible) {
            startPlayback()
            updateVolume()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        Logger.log("Fragment Loaded", "SRD")

        videoContent = arguments?.getParcelable<PhotoAtPlaceVM>("video_content_key")

        binding.simpleVideo.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        binding.root.setOnClickListener { onRootClick(it) }
    }

    private fun onRootClick(view: View) {
        videoContent?.let {
            // Publishes the tapped item to the parent-scoped ViewModel.
            playbackViewModel.setCurrentItem(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            photoAtPlaceVM: PhotoAtPlaceVM): PlaceVideoFragment {
            val fragment = PlaceVideoFragment()
            val args = Bundle()
            // This key must match the one read in onViewCreated.
            args.putParcelable("video_content_key", photoAtPlaceVM)
            fragment.arguments = args

            return fragment
        }
    }
}
