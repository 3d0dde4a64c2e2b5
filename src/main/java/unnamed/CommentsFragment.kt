/*
 * A base screen for showing comments on an event, or replies to a parent comment, with a text box
 * that supports @mentions and emojis. The ids from the fragment arguments build a
 * CommentViewModel. User actions from the adapters and input go to view-model calls, and
 * observeController feeds each LiveData result back into the adapters and views. onCreate must
 * attach the host listener first, then build the views, then start observing. Mention lookups go
 * from onQueryReceived through a one-second delay to setMentionQuery, and come back through
 * dispatchSuggestions and applySuggestions. The shared isLoadingMore flag decides whether results
 * replace or extend the list.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.garvenex.android.R
import com.garvenex.v2.ui.activities.OtherUserActivity
import com.garvenex.widget.EmojisContainerLayout
import com.linkedin.android.spyglass.mentions.MentionSpan
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver

/**
 * Subclasses supply initSubclass, which runs during view setup before the input and list are
 * wired, and onCloseRequested, which both the back button and the back arrow call.
 */
abstract class CommentsFragment() : BaseBindingFragment<EventCommentsBinding>(), EmojisContainerLayout.OnEmojiContainerListener,
    QueryTokenReceiver,
    SuggestionsVisibilityManager, MentionsAdapter.Listener, CommentsAdapter.CommentListener,
    CommentsAdapter.PeopleAtCommentListener {
    /**
     * Argument keys read by the lazy eventId and parentCommentId properties.
     */
    companion object {
        private const val EVENT_ID = "eventId"
        private const val PARENT_COMMENT_ID = "parentCommentId"
    }

    /**
     * Tokenizer settings for the mention box; an explicit mention query may span at most two
     * keywords.
     */
    private val mentionTokenizer: WordTokenizerConfig =
        WordTokenizerConfig.Builder().setMaxNumKeywords(2).build()
    /**
     * Inflated once on first access, so the same binding instance lasts as long as the fragment
     * object.
     */
    override val binding: EventCommentsBinding by lazy {
        EventCommentsBinding.inflate(layoutInflater)
    }
    /**
     * Null when the arguments bundle is absent or lacks the key; the view model gets the null as
     * it is.
     */
    private val eventId: String? by lazy {
        arguments?.getString(EVENT_ID)
    }
    private val parentCommentId: String? by lazy {
        arguments?.getString(PARENT_COMMENT_ID)
    }
    /**
     * The factory passes both ids, so one view model serves a top-level comment list or a reply
     * thread.
     */
    private val viewModel: CommentViewModel by viewModels {
        ViewModelFactoryImpl {
            CommentViewModel(eventId, parentCommentId)
        }
    }
    /**
     * The fragment itself is both the comment listener and the people listener for every row.
     */
    protected val commentsAdapter: CommentsAdapter by lazy {
        CommentsAdapter(this, this)
    }

    /**
     * A mention click from the comments adapter deletes the comment with that id; the result
     * arrives through deleteLive.
     */
    override fun onMentionClick(commentId: String) {
        viewModel.deleteComment(commentId)
    }

    /**
     * Assigned in setupCommentInput; applySuggestions and onMentionSelected need that setup to
     * have run.
     */
    private lateinit var mentionsAdapter: MentionsAdapter

    /**
     * True after a "more mentions" page, so the next suggestions are appended. It is cleared by a
     * fresh mention result or by a non-explicit query.
     */
    private var isLoadingMore: Boolean = false

    /**
     * The mention input asks this to learn whether the suggestion list is currently shown.
     */
    override fun isDisplayingSuggestions(): Boolean {
        return binding.mentionsRecycler.isVisible
    }

    /**
     * This toggles the soft keyboard for the input's window, so calling it while the keyboard is
     * up can hide it.
     */
    fun showKeyboard() {
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInputFromWindow(
            binding.commentEditText.applicationWindowToken,
            InputMethodManager.SHOW_FORCED,
            0
        )
    }

    /**
     * Only reply screens report deletions. If the adapter has no pinned item, nothing is sent.
     * Otherwise the deleted id goes out under the "commentsRepliesRequestKey" result, and the host
     * is then told the replies changed.
     */
    private fun notifyRepliesDeleted(id: String) {
        if (this is CommentRepliesFragment) {
            if (!commentsAdapter.hasPinned()) return

            setFragmentResult(
                "commentsRepliesRequestKey",
                bundleOf("deleted" to id)
            )
            listener.onRepliesUpdated()
        }
    }

    protected fun hideKeyboard() {
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.commentEditText.windowToken, 0)
    }

    /**
     * Handled as a report of that comment. The confirmation string comes back through reportLive
     * and is shown in a snackbar.
     */
    override fun onTagClick(commentId: String) {
        viewModel.reportComment(commentId)
    }

    // The rows never call these three (no holder does); the page has nothing to do for them.
    override fun onCommentDelete(comment: WfComment) {}

    override fun onCommentMenu(comment: WfComment) {}

    override fun onCommentAvatarClick(comment: WfComment) {}

    /**
     * Host-activity callbacks. The activity must implement this, or any use of listener throws
     * because the lateinit is never set.
     */
    interface CommentsListener{
        fun onRepliesUpdated()
        fun onCommentExpandChanged(commentId: String, isExpanded: Boolean)
        fun onRepliesClosed()
        fun close()
    }




    /**
     * Created on first explicit mention query and reused; searchRunnable holds the pending lookup
     * so a newer query can cancel it.
     */
    private var handler: Handler? = null
    private var searchRunnable: Runnable? = null

    override fun onAddFriendClicked(wfCommentVM: WfComment) {
        viewModel.sendFriendRequest(wfCommentVM)
    }

    override fun onFollowClicked(wfCommentVM: WfComment) {
        viewModel.sendFollowRequest(wfCommentVM)
    }

    override fun onCommentReply(wfCommentVM: WfComment) {
        // The notification permission is only requested on API 33 (Tiramisu) and above for a
        // logged-in user. The relationship update is sent in either case.
        if(!(requireActivity() as BasePermissionsActivity).hasPermission(Manifest.permission.POST_NOTIFICATIONS) &&
            VersionUtil.isAtLeast(Build.VERSION_CODES.TIRAMISU) &&
            SessionManager.getInstance().isLoggedIn())
        {
            // A user without an id gets no relationship update, but the permission request is
            // still made.
            wfCommentVM.user.id?.let { viewModel.updateRelationship(it) }
            (requireActivity() as BasePermissionsActivity).requestPermission(
                EventFactory.create(Manifest.permission.POST_NOTIFICATIONS)
            )
        }else {
            val id = wfCommentVM.user.id
            if (id != null) {
                viewModel.updateRelationship(id)
            }
        }
    }

    override fun onCommentLike(item: WfComment) {
        if(!(requireActivity() as BasePermissionsActivity).hasPermission(Manifest.permission.POST_NOTIFICATIONS) &&
            VersionUtil.isAtLeast(Build.VERSION_CODES.TIRAMISU) &&
            SessionManager.getInstance().isLoggedIn())
        {
            // As in the click handler, the toggle runs whether or not the permission request is
            // shown.
            viewModel.toggleFollowOrBlock(item)
            (requireActivity() as BasePermissionsActivity).requestPermission(
                EventFactory.create(Manifest.permission.POST_NOTIFICATIONS)
            )
        }else{
            viewModel.toggleFollowOrBlock(item)
        }




    }

    /**
     * This share callback toggles the like on the comment; the updated comment returns through
     * actionLive.
     */
    override fun onShareClicked(item: WfComment) {
        viewModel.toggleLike(item)
    }

    /**
     * Expansion state is handled by the host, keyed by comment id.
     */
    override fun onCommentToggled(item: WfComment, isExpanding: Boolean) {
        listener.onCommentExpandChanged(item.id,isExpanding)
    }

    /**
     * Observers use the fragment as lifecycle owner, so they are registered once in onCreate and
     * last until the fragment is destroyed.
     */
    private fun observeController() {

        viewModel.errorMessage.observe(this) { errorMessage ->
            showMessage(errorMessage)
        }
        // A full load replaces the list, scrolls to the top and toggles the empty placeholder.
        // Loading drives the swipe spinner.
        viewModel.commentsLive.observe(this) { request ->
            when (request) {
                is Resource.Success -> {
                    commentsAdapter.replaceAll(request.element)
                    binding.commentsRecycler.smoothScrollToPosition(0)
                    updateEmptyState(request.element.isEmpty())
                }
                is Resource.Loading -> {
                    setRefreshing(request.isLoading)
                }
                is Resource.Failure -> {
                    showMessage(request.throwable.message)
                }
            }
        }
        // Paged results are appended. Their loading state uses the bottom progress bar rather than
        // the swipe spinner.
        viewModel.moreCommentsLive.observe(this) { request ->
            when (request) {
                is Resource.Success -> {
                    commentsAdapter.appendComments(request.element)
                }
                is Resource.Loading -> {
                    binding.loadMoreProgressBar.visibility =
                        if (request.isLoading) View.VISIBLE else View.GONE
                }
                is Resource.Failure -> {
                    showMessage(request.throwable.message)
                }
            }
        }
        // A posted comment is inserted at the top and the input is cleared.
        viewModel.replyLive.observe(this) { request ->
            when (request) {
                is Resource.Success -> {
                    addNewComment(request.element)
                }
                is Resource.Loading -> {
                    setRefreshing(request.isLoading)
                }
                is Resource.Failure -> {
                    showMessage(request.throwable.message)
                }
            }
        }
        // Like or follow updates have no Loading branch; only success and failure are handled.
        viewModel.actionLive.observe(this) { request ->
            when (request) {
                is Resource.Success -> {
                    commentsAdapter.updateComment(request.element)
                }
                is Resource.Failure -> {
                    showMessage(request.throwable.message)
                }
            }
        }
        // The success payload is the deleted comment's id.
        viewModel.deleteLive.observe(this) { request ->
            when (request) {
                is Resource.Success -> {
                    removeCommentById(request.element)
                }
                is Resource.Loading -> {
                    setRefreshing(request.isLoading)
                }
                is Resource.Failure -> {
                    showMessage(request.throwable.message)
                }
            }
        }
        // A fresh mention result resets isLoadingMore before dispatching, so the adapter replaces
        // its items.
        viewModel.mentionsLive.observe(this) { request ->
            when (request) {
                is Resource.Success -> {
                    isLoadingMore = false
                    dispatchSuggestions(
                        request.element.first,
                        request.element.second
                    )
                }
                is Resource.Loading -> {
                    setRefreshing(request.isLoading)
                }
                is Resource.Failure -> {
                    showMessage(request.throwable.message)
                }
            }
        }
        // A paged mention result sets isLoadingMore, so the items are appended and the list stays
        // visible even if the page is empty.
        viewModel.moreMentionsLive.observe(this) { request ->
            when (request) {
                is Resource.Success -> {
                    isLoadingMore = true
                    dispatchSuggestions(
                        request.element.first,
                        request.element.second
                    )
                }
                is Resource.Loading -> {
                    setMentionsProgressVisible(request.isLoading)
                }
                is Resource.Failure -> {
                    showMessage(request.throwable.message)
                }
            }
        }
        // While more pages exist, overscroll is off. Once the last page is reached, overscroll is
        // allowed and the first pinned marker is cleared.
        viewModel.hasMoreComments.observe(this) {
            if (it) {
                binding.commentsRecycler.overScrollMode = View.OVER_SCROLL_NEVER
            } else {
                binding.commentsRecycler.overScrollMode = View.OVER_SCROLL_ALWAYS
                commentsAdapter.clearFirstPinned()
            }
        }
        viewModel.hasMoreMentions.observe(this) {
            if (it) {
                binding.mentionsRecycler.overScrollMode = View.OVER_SCROLL_NEVER
            } else {
                binding.mentionsRecycler.overScrollMode = View.OVER_SCROLL_ALWAYS

            }
        }
        // The updated comment is applied to every row by the same user, for example after a friend
        // or follow request.
        viewModel.itemLive.observe(this) { request ->
            when (request) {
                is Resource.Success -> {
                    commentsAdapter.updateCommentsOfSameUser(request.element)
                }
                is Resource.Failure -> {
                    showMessage(request.throwable.message)
                }
            }
        }
        // On success the element is a message string shown to the user.
        viewModel.reportLive.observe(this) { request ->
            when (request) {
                is Resource.Success -> {
                    showMessage(request.element)
                }
                is Resource.Failure -> {
                    showMessage(request.throwable.message)
                }
            }
        }
    }

    /**
     * Set only by attachListener when the activity implements CommentsListener.
     */
    protected lateinit var listener: CommentsListener

    /**
     * The placeholder is hidden before the insert so the new row is visible right away.
     */
    private fun addNewComment(item: WfComment) {
        updateEmptyState(false)
        commentsAdapter.addComment(item)

        binding.commentEditText.setText("")
        binding.commentsRecycler.smoothScrollToPosition(0)
    }

    /**
     * The pinned marker is cleared before notifyRepliesDeleted checks hasPinned, and the empty
     * state is judged from the adapter's count after removal.
     */
    private fun removeCommentById(id: String) {
        commentsAdapter.removeComment(id)
        commentsAdapter.clearFirstPinned()
        notifyRepliesDeleted(id)
        updateEmptyState(commentsAdapter.itemCount == 0)
    }

    /**
     * Loads the signed-in user's avatar at avatar size, then wires the Done action, the mention
     * tokenizer and the suggestion list.
     */
    private fun setupCommentInput() {
        val size = ResourceUtils.getDimensionPixels(R.dimen.avatar_size)
        val userImageRequest = ImageRequest.buildSquareRequest(size,
            SessionManager.getInstance().user?.pictureDTO?.url)


        ImageLoader2.INSTANCE.loadRequest(binding.userCommentPicture, userImageRequest, null, null)


        binding.commentEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.commentEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)

        // Done submits and consumes the event; any other action falls through to default handling.
        binding.commentEditText.setOnEditorActionListener { _, actionId, _ ->
            var eaten = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                eaten = true
                submitComment()
            }
            eaten
        }

        // The text box reports queries to onQueryReceived and asks this fragment to show or hide
        // suggestions.
        binding.commentEditText.setTokenizer(WordTokenizer(mentionTokenizer))
        binding.commentEditText.setQueryTokenReceiver(this)
        binding.commentEditText.setSuggestionsVisibilityManager(this)
        mentionsAdapter = MentionsAdapter(listener = this)
        binding.mentionsRecycler.adapter = mentionsAdapter
        // Reaching the end of the suggestion list asks for the next page, which arrives through
        // moreMentionsLive.
        binding.mentionsRecycler.onScrolledToEnd {
            viewModel.loadMoreMentions()
        }
    }

    /**
     * Blank text is not posted, but the keyboard is still hidden and the list still scrolls to the
     * top.
     */
    private fun submitComment() {
        val pair = buildCommentText()
        val text = pair.first
        val mentions = pair.second

        // The post counts as root when the adapter's first item is not empty.
        val isRoot = !commentsAdapter.isFirstEmpty()

        if (text.isNotEmpty()) {
            viewModel.postComment(text, mentions, isRoot)
        }

        GarveNexUtils.hideKeyboard(requireActivity())
        binding.commentsRecycler.smoothScrollToPosition(0)
    }

    private fun buildCommentText(): Pair<String, MutableList<MentionableItem>> {
        val mentions = mutableListOf<MentionableItem>()
        var text = binding.commentEditText.text.toString()
        val mentionSpans = binding.commentEditText.text.getSpans(
            0, binding.commentEditText.text.length, MentionSpan::class.java)
        val editable = binding.commentEditText.text
        // Spans are handled from last to first so that replacing a later span never shifts the
        // start offsets of earlier ones. For example, "Hi Ann Lee!" with a span over 3..10 and id
        // u42 becomes "Hi u42 !".
        for (mentionSpan in mentionSpans.sortedByDescending { editable.getSpanStart(it) }) {
            val item = mentionSpan.mention
            if (item is MentionedUserVM) {
                // Each mention's spanned text is replaced by the user id plus a trailing space;
                // other occurrences of the same display string are left as typed.
                text = text.substring(0, editable.getSpanStart(mentionSpan)) + item.id + " " +
                    text.substring(editable.getSpanEnd(mentionSpan))
                mentions.add(MentionableItem(item.id, item.firstName, item.lastName))
            }
        }

        return Pair(text, mentions)
    }

    /**
     * The list and the two placeholder views are always in opposite visibility states.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        binding.commentsRecycler.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.emptyCommentsImage.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.emptyCommentsText.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    private fun setupCommentsList() {
        binding.commentsRecycler.adapter = commentsAdapter
        // Paging starts only after the first page has produced rows.
        binding.commentsRecycler.onScrolledToEnd {
            if (commentsAdapter.itemCount > 0) {
                viewModel.loadMoreComments()
            }
        }
    }

    /**
     * One spinner is shared by the full load, reply, delete and mention loads, so whichever
     * finishes last sets it.
     */
    private fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefresh.isRefreshing = refreshing
    }

    override fun displaySuggestions(mentionsVisible: Boolean) {
        binding.mentionsRecycler.visibility = if(mentionsVisible) View.VISIBLE else View.GONE
    }

    private fun setMentionsProgressVisible(progressVisible: Boolean) {
        if(progressVisible) {
            binding.mentionsProgressBar.visibility = View.VISIBLE
        }else{
            binding.mentionsProgressBar.visibility = View.GONE
        }
    }

    /**
     * The returned bucket name must match the one passed to applySuggestions.
     */
    override fun onQueryReceived(queryToken: QueryToken): List<String> {

        if(queryToken.isExplicit) {
            if(handler == null) {
                handler = Handler()
            }

            searchRunnable?.let { r ->
                handler?.removeCallbacks(r)
            }

            // Each explicit token cancels the pending lookup and schedules a new one 1000 ms
            // later. Only the last query typed within a second reaches the view model.
            searchRunnable = Runnable {
                viewModel.setMentionQuery(queryToken, queryToken.explicitChar.toString())
            }

            handler?.postDelayed(searchRunnable!!, 1000L)
        }else{
            isLoadingMore = false
            // A non-explicit token clears and hides the suggestions immediately, with no network
            // lookup.
            applySuggestions(PackageGroup(queryToken, listOf()), "apiDataSource")
        }
        return listOf("apiDataSource")
    }

    private fun dispatchSuggestions(query: QueryToken,
                                    suggestions: List<MentionedUserVM>) {
        applySuggestions(PackageGroup(query, suggestions), "apiDataSource")
    }

    /**
     * The items are cast to MentionedUserVM, so every PackageGroup built here must carry only that
     * type.
     */
    open fun applySuggestions(result: PackageGroup, bucket: String) {
        val suggestions: MutableList<MentionedUserVM> = (result.items as List<MentionedUserVM>).toMutableList()
        if (isLoadingMore) {
            mentionsAdapter.appendItems(suggestions)
        } else {
            mentionsAdapter.setItems(suggestions)
        }
        // The list stays visible for an empty page while paging, but hides for an empty fresh
        // result.
        displaySuggestions(suggestions.isNotEmpty() || isLoadingMore)
    }

    /**
     * Inserting the mention creates the span that buildCommentText later turns into the user id.
     */
    override fun onMentionSelected(mentionedUserVM: MentionedUserVM) {
        binding.commentEditText.insertMention(mentionedUserVM)
        mentionsAdapter.setItems(ArrayList())
        displaySuggestions(false)
        binding.commentEditText.requestFocus()
    }

    private fun showMessage(errorMessage: String?) {
        GarveNexUtils.showSnackbarWithCallback(binding.root, errorMessage, null)
    }

    /**
     * If the activity does not implement CommentsListener, listener stays uninitialized.
     */
    private fun attachListener() {
        if(requireActivity() is CommentsListener){
            listener = requireActivity() as CommentsListener
        }
    }

    /**
     * Views are built in onCreate because binding is lazily inflated from layoutInflater and not
     * tied to onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachListener()
        setupViews()
        observeController()
    }

    /**
     * The back callback is bound to the view lifecycle, so it is removed when the view is
     * destroyed.
     */
    override fun onStart() {
        super.onStart()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onCloseRequested()
        }
    }

    protected abstract fun onCloseRequested()

    /**
     * Emojis are appended to the end of the text, not inserted at the cursor.
     */
    override fun onEmojiSelected(emojiText: String) {
        binding.commentEditText.text.append(emojiText)
        binding.commentEditText.requestFocus()
    }

    protected abstract fun initSubclass()

    /**
     * Opens the user's profile with CLEAR_TOP. The colour extras are resource ids, not colour
     * values.
     */
    override fun onPersonClick(userDTO: Person){
        val intent = Intent(requireActivity(), OtherUserActivity::class.java)
        intent.flags=Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("user",userDTO)
        intent.putExtra("status_bar_color_key", R.color.nearby_color_dark)
        intent.putExtra("toolbar_color_key", R.color.nearby_color)
        startActivity(intent)
    }

    /**
     * Adjust-pan mode plus the inset listener keep the input above the keyboard.
     */
    private fun setupViews() {
        val activity = activity
        activity?.window?.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        // On API 30 and above, the root is padded by the keyboard height. Keyboard and gesture
        // insets are then removed from what children receive, so they are not applied twice. Older
        // versions pass the insets through unchanged.
        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            var newInsets = insets
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val imeAndGesturesInsets = insets.getInsets(
                    WindowInsets.Type.ime()
                )
                binding.root.setPadding(0, 0, 0, imeAndGesturesInsets.bottom)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val insetsNew = insets.getInsets(
                    WindowInsets.Type.ime()
                        or WindowInsets.Type.systemGestures()
                )
                newInsets = insets.inset(insetsNew)
            }
            newInsets
        }
        initSubclass()
        setupCommentInput()
        binding.emojiContainerLayout.setOnEmojiContainerListener(this)
        setupCommentsList()
        binding.swipeRefresh.setColorSchemeResources(R.color.pink, R.color.white, R.color.white)
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
        // Pull to refresh reloads from scratch and discards any draft text.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refreshComments()
            binding.commentEditText.setText("")
            GarveNexUtils.hideKeyboard(requireActivity())
        }
        binding.backArrowArea.setOnClickListener {
            onCloseRequested()
        }
    }

    /**
     * Drops every cached view reference so none outlives the view.
     */
    override fun clearViewCache() {
        viewCache8.clear()
    }

    /**
     * A map of cached views
     */
    private val viewCache8 = mutableMapOf<Int, View?>()

    /**
     * The cache is cleared whenever the view goes away, since the views it held belong to that
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
