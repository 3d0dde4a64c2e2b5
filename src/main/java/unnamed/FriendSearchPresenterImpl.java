package unnamed;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The administrator search: the typed text goes to the people search (SearchRequester, PUT
 * v1/users/match/multi, as in the share-with search), and the people who matched, fully or in
 * part, fill the screen's one "Friends" section (type 10) as rows a tap ticks.
 */
public class FriendSearchPresenterImpl extends BasePresenter6 implements FriendSearchPresenter {

    public final FriendSearchView view;
    public final SearchRequester searchRequester = new SearchRequester();
    public final FriendRepository contactHelper = new FriendRepository();
    public final RouteSummary friends = new RouteSummary();
    public int avatarSize;
    public long idCounter;

    public FriendSearchPresenterImpl(FriendSearchView view) {
        this.view = view;
    }

    @Override
    public void setAvatarSize(int avatarSize) {
        this.avatarSize = avatarSize;
    }

    /** Puts the (empty) section in the screen's list and takes the search answers from now on. */
    @Override
    public void init() {
        // The list finds a section by its id (RouteSummary.equals), so the section needs one.
        friends.setItemId(1L);
        friends.setType(10);
        friends.setPageIndex(R.string.lbl_friends);
        friends.setOptions(new ArrayList<>());
        view.getItems().add(friends);

        searchRequester.load(new ResultCallback2<ExtendedResponse>() {
            @Override
            public void onSuccess(ExtendedResponse response) {
                showFriends(response.getInfo());
            }

            @Override
            public void onError(ExtendedResponse response) {
                // The screen has no message line: the rows found last stay.
            }
        });
    }

    /** An empty text clears the rows; any other text is searched. */
    @Override
    public void searchFriends(String query) {
        if (query == null || query.isEmpty()) {
            showFriends(null);
        } else {
            searchRequester.loadMatching(query, null, null);
        }
    }

    /** The section's rows are replaced (not changed in place) and the section redrawn. */
    public final void showFriends(ResponseInfo info) {
        final List<Message2> rows = new ArrayList<>();
        if (info != null) {
            addFriendItems(info.getExactSection(), rows);
            addFriendItems(info.getPartialSection(), rows);
        }
        friends.setOptions(rows);

        final int index = view.getItems().indexOf(friends);
        if (index != -1)
            view.onItemChanged(index);
    }

    public final void addFriendItems(UserListDTO section, List<Message2> rows) {
        if (section != null && section.getUserDTOS() != null) {
            for (Person person : section.getUserDTOS())
                rows.add(createFriendItem(person));
        }
    }

    public final Message2 createFriendItem(Person person) {
        idCounter++;
        final ProfilePicture picture = person.getPictureDTO();

        final Message2 item = new Message2();
        item.setId(person.getId() != null ? person.getId() : String.valueOf(idCounter));
        item.setItemId(idCounter);
        item.setAuthor(person);
        item.setType(200);
        item.setBody2(String.format(LocaleProvider.getLocale(), "%s", person.getFullName()));
        item.setLocation(FriendActionModels.createFollowActionModel(person.getAddAsFriendContextualOption(), person.getFollowContextualOption()));
        item.setSender(picture != null && picture.getUrl() != null ? AvatarImageFactory.aspectRatioSquare(avatarSize, picture.getUrl(), picture.getAspectRatio()) : null);
        item.setStatus(FriendActionModels.getSourceDrawable(contactHelper.getRelationshipCache().findRelationship(person.getId())));
        item.setIconRes(R.drawable.ic_person_placeholder);
        // 4 (INVISIBLE): the row's reject control stays hidden; the hidden flag makes the row
        // one a tap ticks, and the flags drawable is shown while it is not ticked.
        item.setUnreadCount(4);
        item.setHidden(true);
        item.setFlags(R.drawable.add_fiestas_selected);
        return item;
    }
}
