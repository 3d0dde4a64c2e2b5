/*
 * Feeds OtherUserPresenter a built profile and checks the rows it hands to the view, then checks
 * that reaching the end of a laid-out list asks the feed repository for another page. The view
 * stub keeps only the last list given to showContent and returns it from getItems; every other
 * callback does nothing. Rows are found by their type number, and values are read from the row
 * fields that the screen's holders use, some of which carry data their names do not suggest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The other user's profile (OtherUserPresenter): a loaded profile becomes the rows the screen's
 * delegates draw, with each value where its row holder reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherUserPresenterTest {

    /**
     * Set by showContent and read back both by the test and by the presenter through getItems.
     */
    private List<ConversationItem> shown;

    private final OtherUserView view = new OtherUserView() {
        @Override public void showMessage(String message) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showActionLoading() { }
        @Override public void hideActionLoading() { }
        @Override public void hideBlockProgress() { }
        @Override public void showContent(List<ConversationItem> items) { shown = items; }
        @Override public void onProfileUnavailable() { }
        @Override public List<ConversationItem> getItems() { return shown; }
        @Override public void appendContent(List<ConversationItem> items) { }
        @Override public void showActionState(ProfileButtonState actionState) { }
        @Override public void updatePreviousButtonVisibility(int visibility) { }
        @Override public void updateNextButtonVisibility(int visibility) { }
        @Override public void setNavigationEnabled(boolean canMove) { }
        @Override public void updateFooterVisibility(int visibility) { }
        @Override public void showPreviousUserPreview(ImageRequest url, String totalPhotos) { }
        @Override public void showNextUserPreview(ImageRequest url, String totalPhotos) { }
        @Override public void onPhotoClicked(ContentItem3 contentItems, List<ContentItem3> allContentItems, int position,
                                             Person user, boolean isMyProfile, int pos) { }
        @Override public void onShareRequested(ConversationItem conversationItem) { }
        @Override public void showUnfriendDialog() { }
        @Override public void showMenuActions(boolean actionState) { }
        @Override public void onItemChanged(int position) { }
        @Override public void openBlockedUsers(Person user) { }
    };

    @Test
    public void aLoadedProfileBecomesTheHeaderInfoAndMediaRows() throws Exception {
        Person person = new Person();
        person.setId("u9");
        person.setName("Ana");
        person.setLastName("Diaz");
        person.setHometown("Lima");

        ContentItem photo = new ContentItem();
        photo.setId("c1");
        photo.setUrl("http://example.invalid/a.jpg");
        photo.setAspectRatio(0.5f);
        photo.setContentType("image");
        photo.setLikes(3);
        photo.setComments(2);
        photo.setAlreadyLiked(true);

        ProfileResponse response = new ProfileResponse();
        response.setPerson(person);
        response.setContents(new ArrayList<>(Collections.singletonList(photo)));
        response.setFollowedMeQty(1);
        response.setFollowingQty(2);
        response.setLikedMeQty(3);
        response.setMeLikedQty(4);

        OtherUserPresenter presenter = new OtherUserPresenter(view);
        // Gives the presenter a 1080 by 1920 screen before any rows are built.
        presenter.setEventListener(new ScreenDTO(1080, 1920));
        // The presenter builds the rows on the io thread (it reads the device's relations there).
        Thread worker = new Thread(() -> presenter.onProfileReady(response, true));
        worker.start();
        // Waits up to ten seconds; if the rows were not delivered by then, shown stays null and
        // the next check fails.
        worker.join(10000);

        assertNotNull(shown);
        ConversationItem header = shown.get(0);
        assertEquals(2349, header.getType());
        // The first row is the header, of type 2349, and carries the person's full name.
        assertEquals(person.getFullName(), header.getName());

        ConversationItem info = null;
        ConversationItem media = null;
        // Keeps the last row of type 1023, the info row, and the last of type 8736, the media row.
        for (ConversationItem row : shown) {
            if (row.getType() == 1023) {
                info = row;
            } else if (row.getType() == 8736) {
                media = row;
            }
        }
        assertNotNull(info);
        TrendingItemStyle hometown = null;
        for (TrendingItemStyle card : info.getItems()) {
            // Info cards carry their label's string resource id in lineCount, so the hometown card
            // is found by comparing that value with R.string.lbl_home_town.
            if (card.getLineCount() == R.string.lbl_home_town) {
                hometown = card;
            }
        }
        assertNotNull(hometown);
        assertEquals("Lima", hometown.getTitle());

        // A portrait photo is a media row: the content, its like state and counts where
        // OtherMediaViewHolder reads them.
        assertNotNull(media);
        assertEquals(photo, media.getGroup());
        // isSelected holds the already-liked flag, getSummary the formatted like count, and
        // getImageUrl the formatted comment count; each is compared with the same resource
        // formatted with 3 or 2.
        assertTrue(media.isSelected());
        assertEquals(GarveNexApplication.getInstance().getString(R.string.btn_likes_count, 3), media.getSummary());
        assertEquals(GarveNexApplication.getInstance().getString(R.string.btn_comments_count, 2), media.getImageUrl());
    }

    @Test
    public void scrollingToTheEndOfTheMediaAsksForTheNextPage() {
        Person person = new Person();
        person.setId("u9");
        List<String> asked = new CopyOnWriteArrayList<>();
        OtherUserPresenter presenter = new OtherUserPresenter(view);
        // Sets the presenter's fields directly so no profile load is needed; the repository
        // subclass only records the user id that loadMore is called with.
        presenter.currentUser = person;
        presenter.feedRepo = new FeedRepository() {
            @Override
            public void loadMore(String userId) {
                asked.add(userId);
            }
        };
        QueryParams paging = new QueryParams();
        paging.setLimit(20);
        paging.setPage(1);
        presenter.feedRepo.setQueryParams(paging);

        // A screen 1000 high showing rows 100 high, scrolled to the last of 30.
        RecyclerView list = new RecyclerView(GarveNexApplication.getInstance());
        LinearLayoutManager layoutManager = new LinearLayoutManager(GarveNexApplication.getInstance());
        list.setLayoutManager(layoutManager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            @Override
            public int getItemCount() {
                return 30;
            }
        });
        // The scroll target takes effect only once the list is measured and laid out at exactly
        // 1080 by 1000; without that layout, findLastVisibleItemPosition would report no position.
        layoutManager.scrollToPosition(29);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1000);
        assertEquals(29, layoutManager.findLastVisibleItemPosition());

        // With row 29 of 30 visible, exactly one loadMore call for u9 is expected.
        presenter.loadMoreIfNeeded(40, layoutManager, 30);

        assertEquals(Collections.singletonList("u9"), asked);
    }
}
