/*
 * Builds a PromosAtPlacesHolder whose promotions listener records taps. It binds the holder to a
 * promotion card made by PromoMapper plus a featured AttachmentModel with no data. It then lays
 * out the carousel and checks both cards and a click. The promotion is parsed with Gson from JSON
 * and given a place, and the place's name is what the card's title shows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The promotions-at-places carousel of the home feed: one card per promotion with its place, the
 * loading card as a placeholder, and a tap on a card handed to the promotions listener.
 */
@RunWith(RobolectricTestRunner.class)
public class PromosAtPlacesHolderTest {

    @Test
    public void showsTheCardsAndSendsATapOnOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Filled by onPdfClicked; the listener's other two methods do nothing.
        List<AttachmentModel> tapped = new ArrayList<>();
        WallAdapter.PdfListener promotions = new WallAdapter.PdfListener() {
            @Override
            public void onPdfLoaded() {
            }

            @Override
            public void onPdfScrolled(LinearLayoutManager layoutManager, int visibleItemCount) {
            }

            @Override
            public void onPdfClicked(AttachmentModel attachment) {
                tapped.add(attachment);
            }
        };
        // The header listener is null and the section listener is a no-op lambda; only the
        // promotions listener is exercised.
        HomeAdapter.HomeAdapterListeners listeners = new HomeAdapter.HomeAdapterListeners() {
            @Override
            public HomeAdapter.HeaderListener getHeaderListener() {
                return null;
            }

            @Override
            public WallAdapter.PdfListener getPromotionsListener() {
                return promotions;
            }

            @Override
            public HomeAdapter.SectionListener getSectionListener() {
                return section -> { };
            }
        };
        BPPromoRemoteDTO promo = new Gson().fromJson("{\"id\":\"p1\",\"name\":\"Happy hour\",\"promoType\":\"per\","
                + "\"minVal\":5,\"maxVal\":15,\"allDay\":true,\"isRedeemable\":true}", BPPromoRemoteDTO.class);
        Place3 place = new Place3();
        place.setName("Blue Bar");
        promo.setPlaceDTO(place);
        // One promotion maps to one card, and the returned list accepts the added loading card.
        List<AttachmentModel> cards = new PromoMapper().map(Collections.singletonList(promo), true, null);
        AttachmentModel loading = new AttachmentModel();
        // A featured AttachmentModel without promotion data binds as the loading card, with its
        // shimmer layout visible.
        loading.setFeatured(true);
        cards.add(loading);

        PromosAtPlacesHolder holder = new PromosAtPlacesHolder(new FrameLayout(activity), listeners);
        holder.bind(new PromosAtPlacesVM(cards));
        RecyclerView carousel = holder.getBinding().recVwPromosAtPlaces;
        // A RecyclerView creates its child views only when laid out, so without this measure and
        // layout at 1080 by 600 getChildAt would have no card to return.
        carousel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        carousel.layout(0, 0, 1080, 600);

        assertEquals(2, carousel.getAdapter().getItemCount());
        View card = carousel.getChildAt(0);
        // The title shows the place name Blue Bar, not the promotion name Happy hour.
        assertEquals("Blue Bar", ((android.widget.TextView) card.findViewById(com.garvenex.android.R.id.txt_vw_promo_title_available)).getText().toString());
        assertEquals(View.GONE, card.findViewById(com.garvenex.android.R.id.layout_promo_shimmer_item).getVisibility());
        assertEquals(View.VISIBLE, carousel.getChildAt(1).findViewById(com.garvenex.android.R.id.layout_promo_shimmer_item).getVisibility());
        card.performClick();
        assertEquals(1, tapped.size());
        // The listener receives the exact AttachmentModel produced by the mapper.
        assertSame(cards.get(0), tapped.get(0));
    }
}
