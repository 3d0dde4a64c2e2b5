/*
 * Shows one person who liked the user as a popup card and turns taps on it into decline,
 * add-friend, heart and open-profile actions. The data comes from a Parcelable in the fragment
 * arguments. onViewCreated must read it before binding, because binding and every click handler
 * use the stored item. Decline, add-friend and heart requests go to a fragment-scoped view model.
 * The fragment observes its friendship, heart and selected-user results and updates icons, shows
 * snackbars or opens another screen. Profile taps go to the host activity through a listener that
 * is assigned asynchronously.
 */
package unnamed

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.garvenex.android.R
import com.garvenex.android.databinding.PeopleAtPlacePopupItemBinding
import com.garvenex.v2.ui.activities.OtherUserActivity
import unnamed.ViewModelFactoryImpl as ViewModelFactory

/**
 * A simple (public) [BaseBindingFragment] subclass.
 * Use the [PeopleWhoLikedMePopupItemFragment.newInstance] factory method to
 * create an instance of this fragment.
 */

class PeopleWhoLikedMePopupItemFragment : BaseBindingFragment<PeopleAtPlacePopupItemBinding>() {

    /**
     * Stays null when the argument is missing, and each click handler then does nothing. A
     * successful heart response replaces it with a copy.
     */
    private var item: PeopleWhoLikedMeVM? = null

    /**
     * Assigned only if the host activity implements the interface. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var peopleWhoLikedMeListener: PeopleWhoLikedMeListener

    override val binding by lazy { PeopleAtPlacePopupItemBinding.inflate(layoutInflater) }

    /**
     * The factory lambda runs only when this fragment's ViewModelStore has no instance yet, so a
     * recreated view reuses the existing view model.
     */
    private val viewModel: PeopleWhoLikedMeViewModel by viewModels { ViewModelFactory { PeopleWhoLikedMeViewModel() } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before bindViewData, which reads item.
        readArguments()
        bindViewData()
        observeViewModel()
        initListener()
    }

    private fun readArguments() {
        // A missing Bundle or key leaves item null.
        item = arguments?.getParcelable(ARG_KEY)
    }

    private fun bindViewData() {
        item?.let {
            binding.txtVwLikeYouName.text = it.name
            binding.txtVwLikeYouName.isVisible = it.nameVisible

            binding.txtVwLikeYouWhen.text = it.whenText
            binding.txtVwLikeYouWhen.isVisible = it.whenVisible

            binding.txtVwLikeYouFrom.text = it.fromText
            binding.txtVwLikeYouFrom.isVisible = it.fromVisible

            binding.txtVwLikeYouWent.text = it.wentText
            binding.txtVwLikeYouWent.isVisible = it.wentVisible

            binding.txtVwLikeYouLikes.text = it.likesText
            binding.txtVwLikeYouLikes.isVisible = it.likesVisible

            ImageLoader.INSTANCE.loadResource(binding.imgVwAddPeople, it.addPeopleIcon)
            binding.imgVwAddPeople.isVisible = it.addPeopleVisible
            ImageLoader.INSTANCE.loadResource(binding.imgVwHearth, it.hearthIcon)
            ImageLoader.INSTANCE.loadUrl(
                binding.imgVwPeopleAtPlaceProfile,
                it.placeProfileUrl,
                null
            )
        }
        // Listeners are attached even when item is null, because each handler checks item itself.
        binding.btnDecline.setOnClickListener(::onDeclineClick)
        binding.imgVwAddPeople.setOnClickListener(::onAddPersonClick)
        binding.layoutProfile.setOnClickListener(::onProfileClick)
        binding.imgVwHearth.setOnClickListener(::onHearthClick)
        // Consumes clicks so they do not reach the root view
        binding.viewNoOp.setOnClickListener { }
        // A tap on the root outside the card closes the popup. Taps on the content are stopped by
        // viewNoOp above.
        binding.layoutRoot.setOnClickListener(::onCloseClick)
    }

    /**
     * Calls decline only when both the item and its id are non-null.
     */
    private fun onDeclineClick(@Suppress("UNUSED_PARAMETER") view: View) {
        item?.let { _ ->
            item?.id?.let { viewModel.decline(it) }
        }
    }

    private fun onAddPersonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        item?.let { _ ->
            item?.id?.let { viewModel.addPerson(it) }
        }
    }

    /**
     * Profile selection is handed to the host activity by id, not to the view model.
     */
    private fun onProfileClick(@Suppress("UNUSED_PARAMETER") view: View) {
        item?.let { _ ->
            item?.id?.let { peopleWhoLikedMeListener.onPersonSelected(it) }
        }
    }

    private fun onHearthClick(@Suppress("UNUSED_PARAMETER") view: View) {
        sendHearthRequest()
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        requireActivity().onBackPressed()
    }

    private fun showMessage(message: String) {
        GarveNexUtils.showSnackbarWithCallback(binding.layoutRoot, message, null)
    }

    /**
     * The heart stays disabled while the animation plays. The end callback hides the view and
     * re-enables the heart.
     */
    private fun playMatchAnimation() {
        binding.lottieMatch.visibility = View.VISIBLE

        binding.lottieMatch.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                binding.lottieMatch.visibility = View.GONE
                binding.imgVwHearth.isEnabled = true
                binding.imgVwHearth.isClickable = true
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })

        binding.lottieMatch.playAnimation()
    }

    private fun observeViewModel() {
        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and re-registered with the next view.
        viewModel.friendshipState.observe(viewLifecycleOwner, ::onFriendshipStateChanged)
        viewModel.hearthState.observe(viewLifecycleOwner, ::onHearthStateChanged)
        viewModel.userSelected.observe(viewLifecycleOwner, ::onUserSelected)
    }

    private fun sendHearthRequest() {
        item?.let {
            // Sends both the target user id and the item id. The outcome arrives later through
            // onHearthStateChanged.
            viewModel.sendHearth(it.userId, it.id)

            // The heart is disabled until hearthState reports Success with no match, or the match
            // animation ends, so repeated taps cannot send duplicate requests. A Failure also
            // enables it again.
            binding.imgVwHearth.isEnabled = false
            binding.imgVwHearth.isClickable = false
        }
    }

    private fun onFriendshipStateChanged(state: Resource<*>) {
        when (state) {
            is Resource.Failure -> showMessage(state.throwable.message.toString())
            is Resource.Loading -> {
                /* skip */
            }
            is Resource.Success -> {
                // Success swaps the add icon but leaves the button visible and clickable.
                showMessage(ResourceUtils.getString(R.string.msg_info_friendship_requested))
                ImageLoader.INSTANCE.loadResource(
                    binding.imgVwAddPeople,
                    R.drawable.ic_add_people_arrow_with_circle
                )
            }
        }
    }

    private fun onHearthStateChanged(state: Resource<*>) {
        when (state) {
            is Resource.Failure -> {
                showMessage(state.throwable.message.toString())
                binding.imgVwHearth.isEnabled = true
                binding.imgVwHearth.isClickable = true
            }
            is Resource.Loading -> {
                /* skip */
            }
            is Resource.Success -> {
                // The Success element must be a Boolean, otherwise the cast throws. For example,
                // true selects the double-heart icon and plays the animation, so the heart is
                // re-enabled only when the animation ends. False shows the single-heart icon and
                // re-enables the heart at once.
                val hasMatch: Boolean = state.element as Boolean

                val hearthIcon = if (hasMatch) {
                    R.drawable.ic_double_hearth_with_circle
                } else {
                    R.drawable.ic_hearth_with_circle
                }

                ImageLoader.INSTANCE.loadResource(binding.imgVwHearth, hearthIcon)

                if (hasMatch) {
                    playMatchAnimation()
                } else {
                    binding.imgVwHearth.isEnabled = true
                    binding.imgVwHearth.isClickable = true
                }

                // The stored flag is set to hasMatch, so a match leaves
                // isHearthMatch true and no match leaves it false.
                item = item?.copy(
                    isHearthMatch = hasMatch
                )
            }
        }
    }

    /**
     * A selected person opens the other-user screen with an empty people list.
     */
    private fun onUserSelected(person: Person) {
        startOtherUserActivity(person, arrayListOf())
    }

    private fun startOtherUserActivity(person: Person, people: List<Person>) {
        val intent = Intent(requireActivity(), OtherUserActivity::class.java)
        // With CLEAR_TOP, an OtherUserActivity already in the task is reused, and the activities
        // above it are finished.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("user", person)
        // The cast succeeds here because the only caller passes an ArrayList.
        intent.putExtra("users", people as ArrayList<Person>)
        intent.putExtra("status_bar_color_key", R.color.nearby_color_dark)
        intent.putExtra("toolbar_color_key", R.color.nearby_color)

        startActivity(intent)
    }

    private fun initListener() {
        // The block runs once the activity reaches CREATED. If the fragment is detached by then,
        // activity is null, the type check fails and the listener stays unassigned.
        requireActivity().lifecycleScope.launchWhenCreated {
            if (activity is PeopleWhoLikedMeListener) {
                peopleWhoLikedMeListener = activity as PeopleWhoLikedMeListener
            }
        }
    }

    interface PeopleWhoLikedMeListener {
        fun onPersonSelected(id: String)
    }

    companion object {

        private const val ARG_KEY = "peopleWhoLikedMeItemKey"

        /**
         * Storing the item in arguments lets the framework restore it when the fragment is
         * recreated.
         */
        fun newInstance(peopleWhoLikedMeVM: PeopleWhoLikedMeVM) =
            PeopleWhoLikedMePopupItemFragment().apply {
                arguments = Bundle().apply { putParcelable(ARG_KEY, peopleWhoLikedMeVM) }
            }
    }
}
