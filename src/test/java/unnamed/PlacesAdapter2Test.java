/*
 * Checks PlacesAdapter2 with Robolectric views. The first test feeds the adapter a list shaped
 * like NearbyPresenter's output, builds one row for each item kind, binds the filter and place
 * rows, and clicks a place row's buttons. Each of the five listeners comes from recorder, a
 * dynamic proxy that appends every invoked method's name and first argument to the shared calls
 * and arguments lists, so the assertions read what the tab would have received. The second test
 * lays out a real RecyclerView to show that two rows of the same kind get distinct views.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.delegates.ValidationDelegate;
import com.garvenex.v2.ui.viewholders.NearbyFilterViewHolder;
import com.garvenex.v2.ui.viewholders.NearbyFlatViewHolder2;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The nearby tab's list: each kind of row NearbyPresenter builds gets its own row, and a place row's buttons reach the tab. */
@RunWith(RobolectricTestRunner.class)
public class PlacesAdapter2Test {

    /**
     * Names of the listener methods invoked on any recorder, in call order. All five proxies write
     * here, so the order across listeners is kept.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * First argument of each recorded call, at the same index as its name in calls. It holds null
     * when the method took no arguments.
     */
    private final List<Object> arguments = new ArrayList<>();

    /** A listener of the given type that records each call (the tab stands behind all five). */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // Boolean-returning methods answer false and all others answer null. Returning null where
        // a primitive boolean is expected would make the proxy throw a NullPointerException.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            // Only args[0] is kept, which is enough to check which item a click carried.
            arguments.add(args != null ? args[0] : null);
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    @After
    public void tearDown() {
        // The current person is process-wide state on the singleton, so it is reset after each
        // test.
        ProfileRepository.INSTANCE.setCurrentPerson(null);
    }

    @Test
    public void everyRowKindHasItsRowAndAPlaceRowsCheckInReachesTheTab() {
        // A current person with a profile picture is set before any row is built; tearDown undoes
        // it.
        Person user = new Person();
        user.setPictureDTO(new ProfilePicture("https://pictures.example/u1.jpg"));
        ProfileRepository.INSTANCE.setCurrentPerson(user);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each listener slot gets its own recorder, but all recorders share one log, so a click's
        // method name shows which listener it reached.
        PlacesAdapter2 adapter = new PlacesAdapter2(recorder(PlacesAdapter2.ItemActionListener.class),
                recorder(ValidationDelegate.ValidationListener.class), recorder(WeekdayHeaderDelegate.Listener.class),
                recorder(PlacesAdapter2.PlaceInteractionListener.class), recorder(PlacesAdapter2.PlaceActionListener.class));

        // As NearbyPresenter builds them: trending header (300), filter row (7760), a place (100).
        Product trending = new Product();
        trending.setType(300);
        trending.setOrderCount(View.VISIBLE);
        trending.setVariants(new ArrayList<>());
        Product filter = new Product();
        filter.setType(7760);
        filter.setBrand(new Brand());
        Product place = new Product(new Place3());
        place.setType(100);
        place.setBrandName("Corner Cafe");
        place.setDescription("120 m");
        // The check-in label resource goes in through setWishCount; the assertion on btnCheckIn's
        // text reads it back.
        place.setWishCount(R.string.btn_check_in);
        place.setLikes(View.VISIBLE);
        place.setNotes(activity.getString(R.string.btn_follow));
        // Colour and icons as NearbyPresenter.bindPlaceDetails sets them (a Wi-Fi place, azure scheme).
        place.setPosition(R.color.azure);
        place.setComments(R.drawable.shape_circle_azure);
        place.setStock(R.drawable.shape_circle_azure);
        place.setRank2(R.drawable.shape_circle_azure);
        place.setSold(R.drawable.shape_circle_azure);
        place.setPackageCount(R.drawable.shape_circle_azure);
        place.setRankScore(R.drawable.ic_wifi_nearby_flat);
        place.setClickCount(R.drawable.share_orange_checkmark_invisible);
        // Positions 0, 1 and 2 used below follow this list's order: header, filter, place.
        adapter.setItems(new ArrayList<>(Arrays.asList(trending, filter, place)), true);

        FrameLayout parent = new FrameLayout(activity);
        // createViewHolder is called directly with each position's view type, so no layout pass is
        // needed to reach the holders.
        RecyclerView.ViewHolder header = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        RecyclerView.ViewHolder filterRow = adapter.createViewHolder(parent, adapter.getItemViewType(1));
        RecyclerView.ViewHolder row = adapter.createViewHolder(parent, adapter.getItemViewType(2));
        assertTrue(header instanceof WeekdayHeaderDelegate.HeaderViewHolder);
        assertTrue(filterRow instanceof NearbyFilterViewHolder);
        assertTrue(row instanceof NearbyFlatViewHolder2);

        // Binding the filter row, which has only an empty Brand, must complete without throwing;
        // nothing else is asserted about it.
        adapter.bindViewHolder(filterRow, 1);
        NearbyFlatViewHolder2 placeRow = (NearbyFlatViewHolder2) row;
        adapter.bindViewHolder(placeRow, 2);
        assertEquals("Corner Cafe", placeRow.txtName.getText().toString());
        assertEquals("120 m", placeRow.txtType.getText().toString());
        assertEquals(activity.getString(R.string.btn_check_in), placeRow.btnCheckIn.getText().toString());

        // Recorders may have logged calls while rows were built and bound; clearing the logs
        // leaves only the clicks' calls.
        calls.clear();
        arguments.clear();
        placeRow.btnCheckIn.performClick();
        placeRow.btnFollowUnfollow.performClick();
        // Check-in reaches onItemSelected and follow reaches onItemMoved, in click order, and the
        // check-in carried the place item itself.
        assertEquals(Arrays.asList("onItemSelected", "onItemMoved"), calls);
        assertSame(place, arguments.get(0));
    }

    @Test
    public void twoPrivatePlaceRowsEachGetTheirOwnView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlacesAdapter2 adapter = new PlacesAdapter2(recorder(PlacesAdapter2.ItemActionListener.class),
                recorder(ValidationDelegate.ValidationListener.class), recorder(WeekdayHeaderDelegate.Listener.class),
                recorder(PlacesAdapter2.PlaceInteractionListener.class), recorder(PlacesAdapter2.PlaceActionListener.class));
        // Two private-place rows (2000), as NearbyPresenter.addTrailingItem builds them.
        List<Product> items = new ArrayList<>();
        for (long id = 1; id <= 2; id++) {
            Product row = new Product();
            row.setId(id);
            row.setType(2000);
            items.add(row);
        }
        adapter.setItems(items, true);

        // Here the rows come from a real layout pass rather than from createViewHolder. The exact
        // 1080 by 1920 size leaves room for both rows.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Both items are laid out as separate children, not as one view reused for two positions.
        assertEquals(2, list.getChildCount());
        assertNotSame(list.getChildAt(0), list.getChildAt(1));
    }
}
