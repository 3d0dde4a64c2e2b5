/*
 * Backs a comment screen: it loads paged comments or replies for one target, searches users to
 * mention, posts comments, and runs like, delete, report, follow, block and friend actions. Each
 * operation runs an RxJava use case through UseCaseExecutor and reports through its own LiveData.
 * The sequence is Resource.loading(true), then success or failure, then loading(false) from
 * doFinally. The loading(true) value doubles as a guard that drops a repeat call while one is in
 * flight. Paging state lives in commentsParams and mentionsParams, which are rebuilt on refresh
 * and advanced from each response, and each subscription is passed to addDisposable.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.linkedin.android.spyglass.tokenization.QueryToken
import unnamed.ResourceUtils.getString
import com.garvenex.android.R

/**
 * The target id is entityId if set, else fallbackId, else an empty string. A non-null entityId
 * also makes posted comments carry ParentComment(entityId).
 */
class CommentViewModel(private val fallbackId: String? = null, private val entityId: String? = null) :
    DisposingViewModel() {

    /**
     * When fallbackId is null, requests use ReactedEntityType.COMMENT, otherwise EVENT. The same
     * flag is passed to WfComment.fromDto and fromDtoList.
     */
    private val isComment = fallbackId == null

    /**
     * Comment paging state. Each refresh resets it to page 1 with limit 20 and noMoreData false,
     * and every successful response then overwrites page and noMoreData.
     */
    private lateinit var commentsParams: CommentsParams
    /**
     * Mention-search paging state. It is copied from commentsParams, so it inherits the same
     * limit.
     */
    private lateinit var mentionsParams: CommentsParams

    /**
     * Holds the last query given to setMentionQuery for reuse by loadMoreMentions. Because it is
     * lateinit, reading it before any setMentionQuery call throws.
     */
    private lateinit var currentQueryToken: QueryToken
    private lateinit var currentExplicitChar: String


    private val _commentsLive = MutableLiveData<Resource<List<WfComment>>>()
    private val _moreCommentsLive = MutableLiveData<Resource<List<WfComment>>>()
    private val _replyLive = MutableLiveData<Resource<WfComment>>()
    /**
     * Shared by likeComment and hideComment, so a like and an unlike can never be in flight
     * together.
     */
    private val _actionLive = MutableLiveData<Resource<WfComment>>()
    private val _deleteLive = MutableLiveData<Resource<String>>()
    /**
     * The Pair keeps the query token next to its results, so an observer can tell which query a
     * list answers.
     */
    private val _mentionsLive = MutableLiveData<Resource<Pair<QueryToken, List<MentionedUserVM>>>>()
    private val _moreMentionsLive = MutableLiveData<Resource<Pair<QueryToken, List<MentionedUserVM>>>>()
    private val _hasMoreComments = MutableLiveData<Boolean>()
    private val _hasMoreMentions = MutableLiveData<Boolean>()
    /**
     * Carries failure text from the follow and block actions, and also success info text from the
     * follow and friend requests.
     */
    private val _errorMessage = MutableLiveData<String>()

    val commentsLive: LiveData<Resource<List<WfComment>>>
        get() = _commentsLive
    val moreCommentsLive: LiveData<Resource<List<WfComment>>>
        get() = _moreCommentsLive
    val replyLive: LiveData<Resource<WfComment>>
        get() = _replyLive
    /**
     * Shared by toggleFollow, toggleBlock, sendFollowRequest and sendFriendRequest. One in-flight
     * action here makes the other three return early.
     */
    private val _itemLive = MutableLiveData<Resource<WfComment>>()
    val itemLive: LiveData<Resource<WfComment>>
        get() = _itemLive
    val deleteLive: LiveData<Resource<String>>
        get() = _deleteLive
    val mentionsLive: LiveData<Resource<Pair<QueryToken, List<MentionedUserVM>>>>
        get() = _mentionsLive
    val moreMentionsLive: LiveData<Resource<Pair<QueryToken, List<MentionedUserVM>>>>
        get() = _moreMentionsLive
    val hasMoreComments: LiveData<Boolean>
        get() = _hasMoreComments
    val hasMoreMentions: LiveData<Boolean>
        get() = _hasMoreMentions
    val actionLive: LiveData<Resource<WfComment>>
        get() = _actionLive

    val errorMessage: LiveData<String> get() = _errorMessage

    private val _reportLive = MutableLiveData<Resource<String>>()
    val reportLive: LiveData<Resource<String>>
        get() = _reportLive

    // Runs after all live data fields are initialized
    init {
        // The first load also creates commentsParams, which initMentionsParams later copies.
        refreshComments()
    }

    fun deleteComment(commentId: String) {
        // This returns only while the value equals Resource.loading(true). Once doFinally writes
        // loading(false), the next call goes through.
        if (deleteLive.value == Resource.loading<Any>(true)) {
            return
        }
        _deleteLive.value = Resource.loading(true)
        // RxJava runs doFinally after the success or error callback. Observers therefore see
        // loading(true), then success(commentId) or failure, and finally loading(false).
        val disposable = UseCaseExecutor.executeSingle(CommentDeleteSingle(commentId))
            .doFinally { _deleteLive.value = Resource.loading(false) }
            .subscribe({
                // The deleted id is returned so the observer can tell which row went away.
                _deleteLive.value = Resource.success(commentId)
            }, {
                _deleteLive.value = Resource.failure(it)
            })
        addDisposable(disposable)
    }

    fun toggleFollow(item: WfComment) {
        if (itemLive.value == Resource.loading<Any>(true)) {
            return
        }
        _itemLive.value = Resource.loading(true)
        val completable = UseCaseExecutor.executeCompletable(FollowActionFactory.Companion().create(item.user.id))
            .doFinally {
                _itemLive.value = Resource.loading(false)

            }
            .subscribe({
                val ownerVm = item.commentOwnerVM;
                // The copy arguments are positional and follow the property order spelled out in
                // sendFollowRequest. This sets likeBtnVisibility to the inverse of
                // isPersonAlreadyLikedMe(), matchHeartVisibility to its value and
                // haveAlreadyLikedThePerson to true. For example, if isPersonAlreadyLikedMe() is
                // true, likeBtnVisibility becomes false and matchHeartVisibility becomes true.
                val newViewModel = ownerVm.copy(
                    ownerVm.userId, !item.commentOwnerVM.isPersonAlreadyLikedMe(), ownerVm.enabledForLike, ownerVm.chatBtnVisibility, item.commentOwnerVM.isPersonAlreadyLikedMe(), true, ownerVm.personAlreadyLikedMe, ownerVm.addAsFriendBtnVisibility, ownerVm.addAsFriendMenuEnabled, ownerVm.followMenuEnabled, ownerVm.alreadyFollowingMenuEnabled, ownerVm.addAsFriendIcon, ownerVm.showDeleteOption, ownerVm.showReportOption
                )
                // Only the sixteenth argument, commentOwnerVM, is replaced; every other field is
                // copied unchanged.
                val updatedItem = item.copy(item.id, item.userProfilePicture, item.user, item.userName, item.commentTime, item.commentContent, item.mentions, item.likesStr, item.commentsStr, item.likesCount, item.commentsCount, item.commentsOrange, item.alreadyLiked, item.isEnabledForLike, item.likeReactionId, newViewModel, item.isAReply, item.isLastReply, item.hideParentCommentDivider, item.navigateToRepliesEnabled);
                _itemLive.value = Resource.success(updatedItem)
            }, {
                // A failure only fills errorMessage. itemLive still receives loading(false) from
                // doFinally but no failure value.
                _errorMessage.value = it.message
            })
        addDisposable(completable);
    }

    fun toggleBlock(item: WfComment) {
        if (itemLive.value == Resource.loading<Any>(true)) {
            return
        }
        _itemLive.value = Resource.loading(true)
        val completable = UseCaseExecutor.executeCompletable(BlockActionFactory.Companion().create(item.user.id))
            .doFinally { _itemLive.value = Resource.loading(false) }
            .subscribe({
                // This sets likeBtnVisibility true and both matchHeartVisibility and
                // haveAlreadyLikedThePerson false, which is the reverse of toggleFollow's success.
                val vm = item.commentOwnerVM.copy(
                    item.commentOwnerVM.userId, true, item.commentOwnerVM.enabledForLike, item.commentOwnerVM.chatBtnVisibility, false, false, item.commentOwnerVM.personAlreadyLikedMe, item.commentOwnerVM.addAsFriendBtnVisibility, item.commentOwnerVM.addAsFriendMenuEnabled, item.commentOwnerVM.followMenuEnabled, item.commentOwnerVM.alreadyFollowingMenuEnabled, item.commentOwnerVM.addAsFriendIcon, item.commentOwnerVM.showDeleteOption, item.commentOwnerVM.showReportOption
                )
                val updatedItem = item.copy(item.id, item.userProfilePicture, item.user, item.userName, item.commentTime, item.commentContent, item.mentions, item.likesStr, item.commentsStr, item.likesCount, item.commentsCount, item.commentsOrange, item.alreadyLiked, item.isEnabledForLike, item.likeReactionId, vm, item.isAReply, item.isLastReply, item.hideParentCommentDivider, item.navigateToRepliesEnabled)
                _itemLive.value = Resource.success(updatedItem)
            }, {
                _errorMessage.value = it.message
            })
        addDisposable(completable)
    }

    fun sendFollowRequest(item: WfComment) {
        // Only the id is set on this Person. It is built before the guard, so a dropped call still
        // creates it.
        val person = Person().apply {
            id = item.commentOwnerVM.userId
        }
        if (itemLive.value == Resource.loading<Any>(true)) {
            return
        }
        _itemLive.value = Resource.loading(true)
        val completable = UseCaseExecutor.executeCompletable(FollowRequest(person))
            .doFinally { _itemLive.value = Resource.loading(false) }
            .subscribe({
                // Turns followMenuEnabled off and alreadyFollowingMenuEnabled on, leaving the
                // other owner fields as they were.
                val vm = item.commentOwnerVM.copy(item.commentOwnerVM.userId, item.commentOwnerVM.likeBtnVisibility, item.commentOwnerVM.enabledForLike, item.commentOwnerVM.chatBtnVisibility, item.commentOwnerVM.matchHeartVisibility, item.commentOwnerVM.haveAlreadyLikedThePerson, item.commentOwnerVM.personAlreadyLikedMe, item.commentOwnerVM.addAsFriendBtnVisibility, item.commentOwnerVM.addAsFriendMenuEnabled, false, true, item.commentOwnerVM.addAsFriendIcon, item.commentOwnerVM.showDeleteOption, item.commentOwnerVM.showReportOption)
                _itemLive.value = Resource.success(item.copy(item.id, item.userProfilePicture, item.user, item.userName, item.commentTime, item.commentContent, item.mentions, item.likesStr, item.commentsStr, item.likesCount, item.commentsCount, item.commentsOrange, item.alreadyLiked, item.isEnabledForLike, item.likeReactionId, vm, item.isAReply, item.isLastReply, item.hideParentCommentDivider, item.navigateToRepliesEnabled))
                _errorMessage.value = getString(R.string.msg_info_following_user, person.fullName.trim())
            }, {
                _errorMessage.value = it.message
            })
        addDisposable(completable)
    }

    /**
     * Routes on haveAlreadyLikedThePerson. toggleFollow sets that flag true and toggleBlock sets
     * it false, so repeated calls alternate between the two.
     */
    fun toggleFollowOrBlock(item: WfComment) {
        // One control switches between the two actions. If the person is already liked, the like
        // is taken back; if not, the person is liked.
        if (item.commentOwnerVM.isHaveAlreadyLikedThePerson) {
            toggleBlock(item)
        } else {
            toggleFollow(item)
        }
    }

    fun sendFriendRequest(item: WfComment) {
        val person = Person().apply {
            id = item.commentOwnerVM.userId
        }
        if (itemLive.value == Resource.loading<Any>(true)) {
            return
        }
        _itemLive.value = Resource.loading(true)
        val completable = UseCaseExecutor.executeCompletable(FriendRequest(person))
            .doFinally { _itemLive.value = Resource.loading(false) }
            .subscribe({
                // Disables the add-friend menu and swaps addAsFriendIcon to
                // R.drawable.ic_request_sent.
                val vm = item.commentOwnerVM.copy(
                    item.commentOwnerVM.userId, item.commentOwnerVM.likeBtnVisibility, item.commentOwnerVM.enabledForLike, item.commentOwnerVM.chatBtnVisibility, item.commentOwnerVM.matchHeartVisibility, item.commentOwnerVM.haveAlreadyLikedThePerson, item.commentOwnerVM.personAlreadyLikedMe, item.commentOwnerVM.addAsFriendBtnVisibility, false, item.commentOwnerVM.followMenuEnabled, item.commentOwnerVM.alreadyFollowingMenuEnabled, R.drawable.ic_request_sent, item.commentOwnerVM.showDeleteOption, item.commentOwnerVM.showReportOption
                )
                _itemLive.value = Resource.success(item.copy(item.id, item.userProfilePicture, item.user, item.userName, item.commentTime, item.commentContent, item.mentions, item.likesStr, item.commentsStr, item.likesCount, item.commentsCount, item.commentsOrange, item.alreadyLiked, item.isEnabledForLike, item.likeReactionId, vm, item.isAReply, item.isLastReply, item.hideParentCommentDivider, item.navigateToRepliesEnabled))
                // The success confirmation goes through errorMessage as an info string.
                _errorMessage.value = getString(R.string.msg_info_friendship_requested)
            }, {
                // Unlike the follow and block actions, a failure here lands in itemLive as
                // Resource.failure.
                _itemLive.value = Resource.failure(it)
            })
        addDisposable(completable)
    }


    /**
     * isEnabledForLike true marks a comment not yet liked, so likeComment runs and sets the flag
     * false. hideComment sets it true again, so repeated taps alternate between the two.
     */
    fun toggleLike(item: WfComment) {
        if (item.isEnabledForLike) {
            likeComment(item)
        } else {
            hideComment(item)
        }
    }

    fun hideComment(item: WfComment) {
        if (actionLive.value == Resource.loading<Any>(true)) {
            return
        }
        _actionLive.value = Resource.loading(true)
        // Removing a like needs the id of the reaction created by likeComment. When that id is
        // null, no request is sent and the loading state is cleared again.
        item.likeReactionId?.let { id ->
            val disposable = UseCaseExecutor.executeSingle(HideCommentRequest(id))
                .doFinally { _actionLive.value = Resource.loading(false) }
                .subscribe({
                    // After decrementLikesCount, this sets alreadyLiked false, isEnabledForLike
                    // true and likeReactionId null, undoing what likeComment stored.
                    val resultItem = item.decrementLikesCount().let { c -> c.copy(
                        c.id, c.userProfilePicture, c.user, c.userName, c.commentTime, c.commentContent, c.mentions, c.likesStr, c.commentsStr, c.likesCount, c.commentsCount, c.commentsOrange, false, true, null, c.commentOwnerVM, c.isAReply, c.isLastReply, c.hideParentCommentDivider, c.navigateToRepliesEnabled
                    ) }
                    _actionLive.value = Resource.success(resultItem)
                }, {
                    _actionLive.value = Resource.failure(it)
                })
            addDisposable(disposable)
        } ?: run { _actionLive.value = Resource.loading(false) }
    }

    fun refreshComments() {
        // Passing refresh as true rebuilds commentsParams at page 1 and lets the parent comment be
        // prepended.
        loadComments(_commentsLive, true)
    }

    /**
     * Stores the token and character for loadMoreMentions, then loads the first page with fresh
     * mentionsParams.
     */
    fun setMentionQuery(queryToken: QueryToken, explicitChar: String) {
        currentQueryToken = queryToken
        currentExplicitChar = explicitChar
        loadMentions(_mentionsLive, true, queryToken, explicitChar)
    }

    /**
     * The success value is localized confirmation text, not the comment.
     */
    fun reportComment(commentId: String) {
        if (reportLive.value == Resource.loading<Any>(true)) {
            return
        }
        _reportLive.value = Resource.loading(true)

        val disposable = UseCaseExecutor.executeSingle(ReportCommentRequest(commentId))
            .doFinally { _reportLive.value = Resource.loading(false) }
            .subscribe({
                // The message comes from the string resource and does not depend on commentId.
                _reportLive.value = Resource.success(getString(R.string.msg_info_comment_reported))
            }, {
                _reportLive.value = Resource.failure(it)
            })
        addDisposable(disposable)
    }


    fun loadMoreComments() {
        // Writes to moreCommentsLive instead of commentsLive and keeps commentsParams, so the next
        // page is requested. Once noMoreData is true, nothing is sent.
        loadComments(_moreCommentsLive, false)
    }

    fun loadMoreMentions() {
        // Continues the query from the last setMentionQuery. Calling this before setMentionQuery
        // fails on the lateinit fields.
        loadMentions(_moreMentionsLive, false, currentQueryToken, currentExplicitChar)

    }

    fun updateRelationship(userId: String) {
        // Reads the relationship from FriendRepository's relationshipCache and sends no request.
        // The legacy type from MessageHelper is what travels in the event.
        val relation = FriendRepository().relationshipCache.findRelationship(userId)
        val person = Person().apply {
            id = userId
            relationship = MessageHelper.getLegacyType(relation)
        }
        val event = RelationshipEvent().apply {
            code = 7507
            this.person = person
        }
        // The event goes out on the shared event bus instead of any LiveData of this class.
        EventBusHolder.getInstance().post(event)
    }

    private fun initCommentsParams() {
        // With isComment true, the comment type and its id are used. For example, with entityId
        // null and fallbackId "f", the type is EVENT and the id is "f".
        val reactedEntity = if (isComment) ReactedEntityType.COMMENT else ReactedEntityType.EVENT
        commentsParams = CommentsParams(
            reactedEntity.entityType, entityId ?: (fallbackId ?: ""), limit = 20, page = 1,
            noMoreData = false
        )
    }

    private fun initMentionsParams(queryToken: QueryToken, explicitChar: String) {
        // The copy keeps the limit of 20 but always uses the COMMENT type and page 1. The name is
        // tokenString with every occurrence of explicitChar removed: "@ann" with "@" gives "ann".
        mentionsParams = commentsParams.copy(
            ReactedEntityType.COMMENT.entityType,
            entityId ?: fallbackId ?: "",
            page = 1,
            noMoreData = false,
            name = queryToken.tokenString.replace(explicitChar, "")
        )
    }


    fun postComment(txt: String, mentions: List<MentionableItem>, isReply: Boolean) {
        val body = CommentBodyDTO(txt, mentions)
        // When no current user is known, an empty Person is sent as the author.
        val currentUser = ProfilePictureManager.INSTANCE.currentUser ?: Person()
        val reactedEntity = if (isComment) ReactedEntityType.COMMENT else ReactedEntityType.EVENT
        // The id field is null and the time is taken from the device clock, with empty
        // SocialInteractionInfo.
        val commentDTO = AddWFCommentDTO(
            null,
            txt,
            currentUser,
            System.currentTimeMillis(),
            body,
            SocialInteractionInfo(),
            reactedEntity.entityType,
            entityId ?: (fallbackId ?: ""),
            if (entityId == null) null else ParentComment(entityId)
        )
        // The guard comes after the DTO is built, so a dropped call costs only that construction.
        if (replyLive.value == Resource.loading<Any>(true)) {
            return
        }
        _replyLive.value = Resource.loading(true)
        val disposable = UseCaseExecutor.executeSingle(CommentSingle(commentDTO))
            .doFinally { _replyLive.value = Resource.loading(false) }
            .subscribe({
                // The response is converted with the isReply flag passed by the caller, so the
                // view can place it as a reply.
                _replyLive.value = Resource.success(WfComment.Companion().fromDto(it, isComment, isReply, false))
            }, {
                _replyLive.value = Resource.failure(it)
            })
        addDisposable(disposable)
    }

    fun likeComment(item: WfComment) {
        if (_actionLive.value == Resource.loading<Any>(true)) {
            return
        }
        _actionLive.value = Resource.loading(true)
        val user = SessionManager.getInstance().user
        val reaction = ReactionDto(
            null,
            user!!,
            ReactionType.LIKE.reactionType,
            System.currentTimeMillis(),
            ReactedEntityType.COMMENT,
            item.id,
            entityId
        )
        // The reaction targets item.id as a COMMENT and also carries entityId, which may be null.
        val disposable = UseCaseExecutor.executeSingle(LikeCommentRequest(reaction))
            .doFinally { _actionLive.value = Resource.loading(false) }
            .subscribe({
                // After incrementLikesCount, this sets alreadyLiked true, isEnabledForLike false
                // and likeReactionId to the response id. hideComment needs that id later.
                val resultItem = item.incrementLikesCount().let { c -> c.copy(
                    c.id, c.userProfilePicture, c.user, c.userName, c.commentTime, c.commentContent, c.mentions, c.likesStr, c.commentsStr, c.likesCount, c.commentsCount, c.commentsOrange, true, false, it.id, c.commentOwnerVM, c.isAReply, c.isLastReply, c.hideParentCommentDivider, c.navigateToRepliesEnabled
                ) }
                _actionLive.value = Resource.success(resultItem)
            }, {
                _actionLive.value = Resource.failure(it)
            })
        addDisposable(disposable)
    }


    private fun loadComments(liveData: MutableLiveData<Resource<List<WfComment>>>, refresh: Boolean) {
        if (refresh) {
            // The reset happens before the loading guard. A refresh during a running load
            // therefore sets page back to 1 but sends nothing, and the running response then
            // overwrites page and noMoreData.
            initCommentsParams()
        }
        if (liveData.value == Resource.loading<Any>(true)) return
        // Once the server has said there is no more data, further load-more calls end here without
        // touching the LiveData.
        if (commentsParams.noMoreData) {
            return
        }
        liveData.value = Resource.loading(true)
        val disposable = UseCaseExecutor.executeSingle(CommentsRequest(commentsParams))
            .doFinally {
                liveData.value = Resource.loading(false)
                // Evaluated after the response is applied. For example, a reply with nextPage 2
                // and noMoreData false sets hasMoreComments to true, while a failure leaves the
                // previous flag in place.
                _hasMoreComments.value = !commentsParams.noMoreData
            }
            .subscribe({
                // The next request asks for whatever page the server named, not simply page + 1.
                commentsParams.page = it.nextPage
                commentsParams.noMoreData = it.noMoreData

                val list = WfComment.Companion().fromDtoList(
                    it.comments, isComment, commentsParams.noMoreData
                ).toMutableList()
                // The parent comment is prepended at index 0 only on refresh, with
                // hideParentCommentDivider forced false. Load-more pages never repeat it.
                if (refresh) {
                    val parentItem = if (it.parentComment == null) {
                        null
                    } else {
                        WfComment.Companion().fromDto(it.parentComment, false, false, true).let { c -> c.copy(
                            c.id, c.userProfilePicture, c.user, c.userName, c.commentTime, c.commentContent, c.mentions, c.likesStr, c.commentsStr, c.likesCount, c.commentsCount, c.commentsOrange, c.alreadyLiked, c.isEnabledForLike, c.likeReactionId, c.commentOwnerVM, c.isAReply, c.isLastReply, false, c.navigateToRepliesEnabled
                        ) }
                    }
                    parentItem?.let { parent ->
                        list.add(0, parent)
                    }
                }
                liveData.value = Resource.success(list)
            }, {
                liveData.value = Resource.failure(it)
            })

        addDisposable(disposable)
    }


    /**
     * This is public, but calling it with refresh false before any refresh reads the uninitialized
     * mentionsParams.
     */
    fun loadMentions(
        liveData: MutableLiveData<Resource<Pair<QueryToken, List<MentionedUserVM>>>>,
        refresh: Boolean,
        queryToken: QueryToken,
        explicitChar: String
    ) {
        if (refresh) {
            initMentionsParams(queryToken, explicitChar)
        }
        if (liveData.value == Resource.loading<Any>(true)) return
        // A search whose results are exhausted stops here until setMentionQuery starts a new one.
        if (mentionsParams.noMoreData) {
            return
        }
        liveData.value = Resource.loading(true)
        val disposable = UseCaseExecutor.executeSingle(CommentsSingle(mentionsParams))
            .doFinally {
                liveData.value = Resource.loading(false)
                _hasMoreMentions.value = !mentionsParams.noMoreData
            }
            .subscribe({
                mentionsParams.noMoreData = it.noMoreData
                mentionsParams.page = it.nextPage

                // Results are wrapped with the token that was passed in, even when a newer query
                // has since replaced currentQueryToken.
                liveData.value = Resource.success(Pair(queryToken, MentionedUserVM.fromMentions(it.items)))
            }, {
                liveData.value = Resource.failure(it)
            })
        addDisposable(disposable)
    }

}
