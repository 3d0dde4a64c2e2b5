/*
 * Exercises MyFiestasDetailAdapter through its public RecyclerView entry points, using a listener
 * built with a reflection Proxy and a 1080×1920 screen. The tests cover four behaviours. Loaded
 * details are copied onto the stored row with the same id. An owner's name is capitalised after
 * the owner label. A recycled row's place-name colour is reset on each bind. Mode 40 adds a
 * placeholder row after the items. Each test builds its own adapter and activity, so no state
 * carries between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.delegates.MyFiestasDetailListDelegate;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The album detail list: loaded details reach the stored row, a recycled row does not keep the ZZ place's white, and list mode's placeholder gets its own row. */
@RunWith(RobolectricTestRunner.class)
public class MyFiestasDetailAdapterTest {

    /**
     * Every wrapper gets aspect ratio 1.5. Only the id, counts and liked flag vary per call.
     */
    private static ContentWrapper wrapper(String id, int comments, int likes, boolean liked) {
        Content content = new Content();
        content.setId(id);
        content.setComments(comments);
        content.setLikes(likes);
        content.setAlreadyLiked(liked);
        content.setAspectRatio(1.5f);
        ContentWrapper wrapper = new ContentWrapper();
        wrapper.setContent(content);
        return wrapper;
    }

    private static MyFiestasDetailAdapter adapter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The proxy answers getActivity with the activity, int-returning methods with 0, and
        // everything else with null. A method with any other primitive return type, such as
        // boolean, would throw when null is unboxed, so the adapter may only call such methods
        // here.
        NestedAdapter.AdapterListener listener = (NestedAdapter.AdapterListener) Proxy.newProxyInstance(
                NestedAdapter.AdapterListener.class.getClassLoader(), new Class<?>[]{NestedAdapter.AdapterListener.class},
                (proxy, method, args) -> method.getName().equals("getActivity") ? activity
                        : method.getReturnType() == int.class ? 0 : null);
        // The empty-state callback ignores its argument.
        MyFiestasDetailAdapter adapter = new MyFiestasDetailAdapter(listener, new ScreenDTO(1080, 1920), 3, isEmpty -> { });
        // Every test runs in mode 40, the mode whose placeholder row the last test checks.
        adapter.setMode(40);
        return adapter;
    }

    @Test
    public void loadedDetailsUpdateTheStoredRow() {
        MyFiestasDetailAdapter adapter = adapter();
        ContentWrapper stored = wrapper("c1", 0, 0, false);
        // Set beforehand so the test can show that updateComments clears it.
        stored.setLikeInProgress(true);
        List<ContentWrapper> items = new ArrayList<>();
        items.add(stored);
        adapter.setItems(items);

        // The update is a separate object with the same id "c1". The adapter must find the stored
        // row by id and change that row, not replace it.
        adapter.updateComments(wrapper("c1", 3, 5, true));

        assertEquals(3, stored.getContent().getComments());
        assertEquals(5, stored.getContent().getLikes());
        assertTrue(stored.getContent().isAlreadyLiked());
        assertEquals(false, stored.isLikeInProgress());
    }

    @Test
    public void anOwnerWithoutALastNameIsShownByTheFirstNameAlone() {
        MyFiestasDetailAdapter adapter = adapter();
        ContentWrapper photo = wrapper("c1", 0, 0, false);
        photo.getContent().setOwnerId("u2");
        // No last name is set, and the lowercase "ana" is expected to be shown as "Ana", after the
        // owner label and a space.
        photo.getContent().setOwnerFirstName("ana");
        List<ContentWrapper> items = new ArrayList<>();
        items.add(photo);
        adapter.setItems(items);

        FrameLayout parent = new FrameLayout(Robolectric.buildActivity(Activity.class).setup().get());
        // createViewHolder and bindViewHolder route to the adapter's own create and bind code, as
        // RecyclerView would.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);

        assertEquals(parent.getContext().getString(R.string.lbl_photo_album_item_owner) + " Ana",
                ((MyFiestasDetailListDelegate.ViewHolder) holder).txtVwOwner.getText().toString());
    }

    @Test
    public void aRowShownAfterTheZzPlaceGetsBackItsOwnPlaceColour() {
        MyFiestasDetailAdapter adapter = adapter();
        ContentWrapper zz = wrapper("c1", 0, 0, false);
        zz.getContent().setOwnerId("u2");
        zz.getContent().setPlaceId("ZZ");
        zz.getContent().setPlaceName("Nowhere");
        ContentWrapper bar = wrapper("c2", 0, 0, false);
        bar.getContent().setOwnerId("u2");
        bar.getContent().setPlaceId("p1");
        bar.getContent().setPlaceName("Bar");
        List<ContentWrapper> items = new ArrayList<>();
        items.add(zz);
        items.add(bar);
        adapter.setItems(items);

        FrameLayout parent = new FrameLayout(Robolectric.buildActivity(Activity.class).setup().get());
        // The holder is made for position 1's view type and then bound to both positions, the way
        // a recycled row would be.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(1));
        TextView placeName = ((MyFiestasDetailListDelegate.ViewHolder) holder).txtPlaceName;
        adapter.bindViewHolder(holder, 1);
        // Bar's colour is recorded first and must not be white, so the later checks can tell a
        // reset from a leftover.
        int barColour = placeName.getCurrentTextColor();
        int white = parent.getContext().getResources().getColor(R.color.white);
        assertNotEquals(white, barColour);

        // The same row is recycled for the ZZ place and then for Bar again.
        adapter.bindViewHolder(holder, 0);
        // The ZZ place's row shows its place name in white.
        assertEquals(white, placeName.getCurrentTextColor());
        adapter.bindViewHolder(holder, 1);
        // Rebinding to Bar must restore its own colour, so the colour has to be set on every bind,
        // not only in the ZZ case.
        assertEquals(barColour, placeName.getCurrentTextColor());
    }

    @Test
    public void listModePlaceholderHasItsOwnRow() {
        MyFiestasDetailAdapter adapter = adapter();
        List<ContentWrapper> items = new ArrayList<>();
        items.add(wrapper("c1", 0, 0, false));
        adapter.setItems(items);

        // One content item gives two rows: the placeholder sits at position 1 with item type -123
        // and view type 0.
        assertEquals(2, adapter.getItemCount());
        assertEquals(-123, adapter.getItem(1).getType());
        assertEquals(0, adapter.getItemViewType(1));
    }
}
