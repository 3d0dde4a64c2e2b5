package unnamed;

import android.content.Intent;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.ChatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The likes list of one content (ContentLikesActivity): the reactions twenty a page (the content
 * repository's reactions list, the chat variant for filter type 75), each like with the viewer's
 * friend relation to its person; friend request, follow, chat with a liker, and muting the
 * content's notifications.
 */
public class ContentLikesPresenter extends BasePresenter6 implements ContentLikesContract {

    private static final int PAGE_SIZE = 20;

    public BaseListActivity<ContentLike> view;
    public final int filterType;
    public ContentItem content;
    public String ownerId;
    public boolean muted;
    public QueryParams page;
    public RelationshipCache relations;

    public ContentLikesPresenter(BaseListActivity<ContentLike> view, Intent intent) {
        this.view = view;
        // -1: the extra is absent (a plain content); 75 lists the likes of a chat content.
        this.filterType = intent.getIntExtra("photo_album_filter_type", -1);
    }

    /** Loads the first page of the content the screen was started with. */
    @Override
    public void start() {
        content = view.getContentItem();
        if (content == null || content.getId() == null) {
            return;
        }
        page = newPage();
        view.onRefreshStarted();
        page.setLoading(true);
        addDisposable(UseCaseExecutor.execute(loadPage()).subscribe(this::onFirstPage, this::onLoadError));
    }

    /** The next page, when the last one was full and none is on its way. */
    @Override
    public void loadMore() {
        if (content == null || !GarveNexUtils.hasPage(page)) {
            return;
        }
        page.setLoading(true);
        addDisposable(UseCaseExecutor.execute(loadPage()).subscribe(this::onNextPage, this::onLoadError));
    }

    private QueryParams newPage() {
        QueryParams params = new QueryParams();
        params.setPage(1);
        params.setLimit(PAGE_SIZE);
        return params;
    }

    /** The rows are built on the io thread: the friend relations are read from the device. */
    private io.reactivex.Single<LikesPage> loadPage() {
        return ContentSingle.FACTORY.<ReactionListResponse>create(ContentType.REACTION,
                        filterType, content.getId(), page)
                .map(response -> new LikesPage(response, toRows(response.getReactions())));
    }

    public final List<ContentLike> toRows(List<Like> likes) {
        List<ContentLike> rows = new ArrayList<>();
        if (likes != null) {
            for (Like like : likes) {
                rows.add(new ContentLike(like, createStream(like.getUserDTO())));
            }
        }
        return rows;
    }

    private void onFirstPage(LikesPage result) {
        applyPage(result);
        if (view != null) {
            view.setOwnerId(ownerId);
            view.showLikes(result.rows);
            view.onEmptyStateChanged(result.rows.isEmpty());
            view.onRefreshEnded();
        }
    }

    private void onNextPage(LikesPage result) {
        applyPage(result);
        if (view != null && !result.rows.isEmpty()) {
            List<ContentLike> all = new ArrayList<>(view.getItems());
            all.addAll(result.rows);
            view.showMoreLikes(all);
        }
    }

    /** A full page lets the next one load; a shorter one ends the list. */
    private void applyPage(LikesPage result) {
        page.setLoading(false);
        ownerId = result.response.getContentOwnerId();
        muted = result.response.isMuted();
        page.setPage(result.rows.size() >= PAGE_SIZE ? page.getPage() + 1 : -1);
    }

    private void onLoadError(Throwable error) {
        if (page != null) {
            page.setLoading(false);
        }
        showMessage(error.getMessage());
    }

    private void showMessage(String message) {
        if (view != null) {
            view.onError(message);
            view.onRefreshEnded();
        }
    }

    /** The viewer's friend relation with the person; none for the viewer or a person without id. */
    @Override
    public FriendRelation createStream(Person person) {
        if (person == null || person.getId() == null || person.getId().equals(GarveNexUtils.getUserToken())) {
            return null;
        }
        if (relations == null) {
            relations = new FriendRepository().getRelationshipCache();
        }
        return relations.findRelationship(person.getId());
    }

    /** Sends a friend request; the row already shows it as sent, a failure is told. */
    @Override
    public void addFriend(Person person) {
        ProfileRequestTask task = new ProfileRequestTask(person);
        task.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(RequestError result) {
            }

            @Override
            public void onError(RequestError error) {
                showMessage(error.getMessage());
            }
        });
        task.execute();
    }

    @Override
    public void follow(Person person) {
        if (person == null || person.getId() == null) {
            return;
        }
        addDisposable(UseCaseExecutor.execute(new FollowRequest(person))
                .subscribe(() -> onFollowed(person), error -> showMessage(error.getMessage())));
    }

    private void onFollowed(Person person) {
        person.setAlreadyFollowedThePerson(true);
        ContentLike row = findRow(person.getId());
        if (view != null && row != null) {
            view.onFollowChanged(row);
        }
    }

    public final ContentLike findRow(String personId) {
        if (view == null || personId == null) {
            return null;
        }
        for (ContentLike row : view.getItems()) {
            if (row.getData() != null && row.getData().getUserDTO() != null
                    && personId.equals(row.getData().getUserDTO().getId())) {
                return row;
            }
        }
        return null;
    }

    /** Opens the chat with the row's person (created on the server if it is new). */
    @Override
    public void showItems(ContentLike row) {
        Person person = row != null && row.getData() != null ? row.getData().getUserDTO() : null;
        if (person == null || person.getId() == null) {
            return;
        }
        Integer source = FriendActionModels.getSourceValue(row.getFriendRelation());
        ChatItem room = MessageHelper.createChatRoom(person.getId(), source != null ? source : 0);
        CreateChatUseCase createChat = new CreateChatUseCase(room, person);
        createChat.setCallback(this::openChat);
        createChat.executeRemote();
    }

    private void openChat(ChatItem chat) {
        BaseListActivity<ContentLike> screen = view;
        if (screen == null) {
            return;
        }
        screen.runOnUiThread(() -> {
            Intent intent = new Intent(screen, ChatActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("chat_id", chat.getId());
            intent.putExtra("chat", chat);
            screen.startActivity(intent);
        });
    }

    /** Mutes the content's notifications. */
    @Override
    public void onContentClicked(ContentItem item) {
        addDisposable(UseCaseExecutor.execute(new MuteRequest(item)).subscribe(() -> onMuted(true),
                error -> showMessage(error.getMessage())));
    }

    /** Unmutes the content's notifications. */
    @Override
    public void setContentItem(ContentItem item) {
        addDisposable(UseCaseExecutor.execute(new UnmuteRequest(item)).subscribe(() -> onMuted(false),
                error -> showMessage(error.getMessage())));
    }

    private void onMuted(boolean mutedNow) {
        muted = mutedNow;
        showMessage(GarveNexApplication.getInstance().getString(mutedNow ? R.string.lbl_muted : R.string.lbl_unmuted));
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    @Override
    public ContentItem getContentItem() {
        return content;
    }

    @Override
    public String getContentOwner() {
        return ownerId;
    }

    @Override
    public void hideProgress() {
        if (view != null) {
            view.onRefreshEnded();
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    /** One answer of the reactions list with its rows. */
    public static final class LikesPage {
        public final ReactionListResponse response;
        public final List<ContentLike> rows;

        public LikesPage(ReactionListResponse response, List<ContentLike> rows) {
            this.response = response;
            this.rows = rows;
        }
    }
}
