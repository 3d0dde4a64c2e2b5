/*
 * Tests the wall's jobs and promotions carousel rows under Robolectric. Each test builds a row
 * holder over a FrameLayout parent and binds an OrderItem carrying the cards. It then uses
 * bindCard to create and bind one card straight from the row's inner adapter and reads its text
 * views. Clicks are captured by listener implementations that append to a list. Expiry dates are
 * built relative to today with calendar and day, so the expected texts follow the clock and
 * default locale at run time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.PromotionsCarouselViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wall's jobs and promotions rows: a card per job / promotion, and a tap on a card opens it. */
@RunWith(RobolectricTestRunner.class)
public class WallCarouselsTest {

    private Activity activity;
    private FrameLayout parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The parent is never added to the activity; it is the parent view the row layouts are
        // built against.
        parent = new FrameLayout(activity);
    }

    @Test
    public void jobsRowShowsEachJobAndATapOpensIt() {
        List<LinkModel> opened = new ArrayList<>();
        // Only onLinkClicked records anything; the scroll callback is ignored.
        JobsCarouselViewHolder row = new JobsCarouselViewHolder(parent, new WallAdapter.VideoListener() {
            @Override
            public void onLinkClicked(LinkModel linkModel) {
                opened.add(linkModel);
            }

            @Override
            public void onVideoScrolled(LinearLayoutManager layoutManager, int visibleItemCount) {
            }
        });
        BranchDTO branch = new BranchDTO();
        branch.setId("b1");
        // The constructor is positional: the assertions read the third to seventh arguments back
        // as the card's title, compensation, job type, days and hours.
        LinkModel barista = new LinkModel("j1", "p1", "Barista", "USD 15 Hourly", "Part time", "Mon, Tue",
                "08:00 AM - 02:00 PM", "See details", branch, Color.RED, true, false);
        LinkModel cook = new LinkModel("j2", "p1", "Cook", "USD 20 Hourly", "Full time", "Every day",
                "10:00 AM - 06:00 PM", "See details", branch, Color.BLUE, true, false);
        OrderItem item = new OrderItem();
        item.setPayments(Arrays.asList(barista, cook));

        row.bind(item);

        RecyclerView carousel = row.itemView.findViewById(R.id.rv_carousel);
        // Expects two cards and binds position 1, the cook, so the checks prove that each position
        // binds its own job rather than the first.
        RecyclerView.ViewHolder card = bindCard(carousel, 2, 1);
        assertEquals("Cook", text(card.itemView, R.id.txt_job_title));
        assertEquals("USD 20 Hourly", text(card.itemView, R.id.txt_compensation));
        assertEquals("Full time", text(card.itemView, R.id.txt_job_type));
        assertEquals("Every day", text(card.itemView, R.id.txt_job_days));
        assertEquals("10:00 AM - 06:00 PM", text(card.itemView, R.id.txt_job_hours));
        card.itemView.performClick();
        // The click must hand back the very LinkModel bound at position 1, and nothing else.
        assertEquals(Collections.singletonList(cook), opened);
    }

    @Test
    public void promotionsRowShowsEachPromotionAndATapOpensIt() {
        List<AttachmentModel> opened = new ArrayList<>();
        PromotionsCarouselViewHolder row = promotionsRow(opened);
        BPPromoRemoteDTO promo = new BPPromoRemoteDTO();
        Place3 place = new Place3();
        place.setName("Blue Bar");
        promo.setPlaceDTO(place);
        // The day names are shown shortened and joined, "MONDAY", "TUESDAY" becoming "Mon, Tue".
        promo.setDaysOfWeek(Arrays.asList("MONDAY", "TUESDAY"));
        // An all-day promotion shows "24 hrs" as its time.
        promo.setAllDay(true);
        // Valid until today, which the card renders as "Expires today".
        promo.setValidTo(day(0));
        AttachmentModel promotion = promotionCard(promo);
        OrderItem item = new OrderItem();
        item.setAttachments(Collections.singletonList(promotion));

        row.bindPromotions(item);

        RecyclerView.ViewHolder card = bindCard(row.mRecVwPromotions, 1, 0);
        assertEquals("Blue Bar", text(card.itemView, R.id.txt_vw_promo_title_available));
        assertEquals("Mon, Tue", text(card.itemView, R.id.txt_vw_promo_days));
        assertEquals("24 hrs", text(card.itemView, R.id.txt_vw_promo_time));
        assertEquals("Expires today", text(card.itemView, R.id.txt_vw_promo_duration));
        assertEquals("Redeem", text(card.itemView, R.id.txt_vw_promo_redeem));
        // The click goes to lay_promo_general_container inside the card, which is the view that
        // opens the promotion.
        card.itemView.findViewById(R.id.lay_promo_general_container).performClick();
        assertEquals(1, opened.size());
        // assertSame checks that the bound AttachmentModel instance itself reaches onPdfClicked.
        assertSame(promotion, opened.get(0));
    }

    @Test
    public void expiryShowsItsDateAndNoneWhenGoodTillCancelled() {
        PromotionsCarouselViewHolder row = promotionsRow(new ArrayList<>());
        BPPromoRemoteDTO later = new BPPromoRemoteDTO();
        later.setAllDay(true);
        // Three days ahead, so the card shows "Expires on" followed by the formatted date instead
        // of "Expires today".
        later.setValidTo(day(3));
        BPPromoRemoteDTO cancelled = new BPPromoRemoteDTO();
        cancelled.setAllDay(true);
        cancelled.setValidTo(day(3));
        // Good till cancelled: the duration view is hidden even though an end date is set.
        cancelled.setGtc(true);
        OrderItem item = new OrderItem();
        item.setAttachments(Arrays.asList(promotionCard(later), promotionCard(cancelled)));

        row.bindPromotions(item);

        View laterCard = bindCard(row.mRecVwPromotions, 2, 0).itemView;
        // Rebuilt with the dd MMM yyyy pattern and the default locale, which the duration text
        // must match exactly.
        String date = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(calendar(3).getTime());
        assertEquals("Expires on " + date, text(laterCard, R.id.txt_vw_promo_duration));
        assertEquals(View.VISIBLE, laterCard.findViewById(R.id.txt_vw_promo_duration).getVisibility());
        View cancelledCard = bindCard(row.mRecVwPromotions, 2, 1).itemView;
        assertEquals(View.GONE, cancelledCard.findViewById(R.id.txt_vw_promo_duration).getVisibility());
    }

    private PromotionsCarouselViewHolder promotionsRow(List<AttachmentModel> opened) {
        // attachToRoot is false, so the view gets the parent's layout params without being added
        // to it.
        View view = LayoutInflater.from(activity).inflate(R.layout.recycler_item_promotions_carousel, parent, false);
        // Only onPdfClicked records; the load and scroll callbacks are ignored.
        return new PromotionsCarouselViewHolder(view, new WallAdapter.PdfListener() {
            @Override
            public void onPdfLoaded() {
            }

            @Override
            public void onPdfScrolled(LinearLayoutManager layoutManager, int visibleItemCount) {
            }

            @Override
            public void onPdfClicked(AttachmentModel attachment) {
                opened.add(attachment);
            }
        });
    }

    private static AttachmentModel promotionCard(BPPromoRemoteDTO promo) {
        AttachmentModel card = new AttachmentModel();
        card.setCategory(promo);
        // The query is the text the redeem view shows, as the first promotion test checks; the
        // revision takes a colour resource id.
        card.setQuery("Redeem");
        card.setRevision(R.color.orange);
        return card;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RecyclerView.ViewHolder bindCard(RecyclerView carousel, int count, int position) {
        // Raw types, because the holder type of the row's inner adapter is not known here.
        RecyclerView.Adapter adapter = carousel.getAdapter();
        // The card count is checked first, so a wrong number of cards fails before any binding.
        assertEquals(count, adapter.getItemCount());
        // Creates and binds the holder at the given position directly, with no layout pass on the
        // carousel.
        RecyclerView.ViewHolder card = adapter.createViewHolder(carousel, adapter.getItemViewType(position));
        adapter.bindViewHolder(card, position);
        return card;
    }

    private static String text(View view, int id) {
        // The cast requires the id to name a TextView; if the id is missing, findViewById returns
        // null and this throws NullPointerException.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Calendar calendar(int daysFromToday) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance uses the default time zone, and adding days carries into the month
        // and year.
        calendar.add(Calendar.DAY_OF_YEAR, daysFromToday);
        return calendar;
    }

    private static String day(int daysFromToday) {
        // Formatted as yyyyMMdd with Locale.US so the numeric string stays the same whatever the
        // default locale.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar(daysFromToday).getTime());
    }
}
