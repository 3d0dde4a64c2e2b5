/*
 * Tests WallAdapter's choice of row view and its placement of new posts under Robolectric. The
 * wall helper builds an adapter whose listeners are do-nothing dynamic proxies, except for the
 * place filter listener, which a test can supply. Tests build OrderItem rows by type and hand them
 * to setItems. They then either create and bind the holder for position 0 directly, or attach the
 * adapter to a measured RecyclerView. The last test checks the index at which insertItem puts a
 * new post.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.v2.ui.adapters.delegates.WallVideoPostDelegate;
import com.garvenex.v2.ui.viewholders.LiveQuestionsItemViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The place wall: each row goes to the delegate of its type, and a new post goes in after the
 * place's header row and the composer rows that follow it.
 */
@RunWith(RobolectricTestRunner.class)
public class WallAdapterTest {

    /** A listener that ignores every call. */
    @SuppressWarnings("unchecked")
    private static <T> T ignoring(Class<T> type) {
        // Every interface method returns null, except the Object methods, which get identity
        // semantics so the proxy can be compared and hashed. A null returned for a primitive
        // return type would throw NullPointerException at the call site, so this suits only
        // listeners whose methods return void or objects.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return type.getSimpleName();
                default:
                    return null;
            }
        });
    }

    /**
     * The constructor takes ten arguments in this order; only the place filter listener varies
     * between tests, and the screen size is fixed at 1080 by 1920.
     */
    private static WallAdapter wall(WallAdapter.PlaceFilterListener placeFilterListener) {
        return new WallAdapter(ignoring(WallAdapter.WallItemListener.class), ignoring(WallAdapter.CommentListener.class),
                ignoring(WallAdapter.VideoPostListener.class), ignoring(WallAdapter.PdfListener.class),
                new ScreenDTO(1080, 1920), ignoring(WallAdapter.VideoListener.class), ignoring(WallAdapter.AdListener.class),
                ignoring(WallAdapter.ProfileListener.class), placeFilterListener,
                ignoring(WallAdapter.PostActionListener.class));
    }

    private static OrderItem row(int type) {
        // Only the type is set; every other field keeps the default of a new OrderItem.
        OrderItem item = new OrderItem();
        item.setType(type);
        return item;
    }

    @Test
    public void aLiveQuestionRowShowsItsLabelAndATapChangesThePlaceFilter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] filterChanges = {0};
        // The counter is a one-element array because a lambda may only capture effectively final
        // locals; the array reference stays fixed while its element changes.
        WallAdapter adapter = wall(() -> filterChanges[0]++);
        OrderItem question = row(PlaceInfoDelegate.TYPE);
        question.setLabel("Who is here tonight?");
        List<OrderItem> items = new ArrayList<>();
        items.add(question);
        adapter.setItems(items);

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The holder is created and bound directly, with the RecyclerView serving only as parent,
        // so no layout pass is needed for one row.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);

        assertTrue(holder instanceof LiveQuestionsItemViewHolder);
        assertEquals("Who is here tonight?", ((LiveQuestionsItemViewHolder) holder).mTxtVwLive.getText().toString());
        // A tap on the whole row must call the place filter listener exactly once.
        holder.itemView.performClick();
        assertEquals(1, filterChanges[0]);
    }

    @Test
    public void aVideoPostWhoseContentIsMissingStillBinds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WallAdapter adapter = wall(ignoring(WallAdapter.PlaceFilterListener.class));
        EventItem event = new EventItem();
        // The event carries an empty Post, so the video content the delegate reads is absent;
        // binding must still complete and yield the video post holder.
        event.setPost(new Post());
        OrderItem video = row(400);
        video.setApplicant(event);
        List<OrderItem> items = new ArrayList<>();
        items.add(video);
        adapter.setItems(items);

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);

        assertTrue(holder instanceof WallVideoPostDelegate.WallVideoPostViewHolder);
    }

    @Test
    public void twoJobsCarouselRowsEachGetTheirOwnView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WallAdapter adapter = wall(ignoring(WallAdapter.PlaceFilterListener.class));
        List<OrderItem> items = new ArrayList<>();
        items.add(row(92400));
        items.add(row(92400));
        adapter.setItems(items);

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Unlike the tests above, this one attaches the adapter and lays the list out at 1080 by
        // 1920, so the RecyclerView itself creates a child view for each row.
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, list.getChildCount());
        // Two rows of the same type must get two distinct views, not one view shared between them.
        assertNotSame(list.getChildAt(0), list.getChildAt(1));
    }

    @Test
    public void aNewPostGoesAfterThePlaceHeaderAndItsComposerRows() {
        WallAdapter adapter = wall(ignoring(WallAdapter.PlaceFilterListener.class));
        // The header is type 1381 with subtype 1444 and is followed by two rows of type 500;
        // insertItem must place the new post after all three.
        OrderItem header = row(1381);
        header.subtype = 1444;
        List<OrderItem> items = new ArrayList<>();
        items.add(row(TextPostDelegate.TYPE));
        items.add(header);
        items.add(row(500));
        items.add(row(500));
        items.add(row(TextPostDelegate.TYPE));
        adapter.setItems(items);

        OrderItem post = row(TextPostDelegate.TYPE);
        // With [text, header, 500, 500, text] at indices 0 to 4, the new post lands at index 4 and
        // pushes the old last post to 5, giving 6 rows.
        adapter.insertItem(post);

        assertEquals(6, adapter.getItemCount());
        assertSame(post, adapter.getItems().get(4));
    }
}
