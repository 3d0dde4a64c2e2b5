/*
 * Runs PromoCreationPresenter for a custom promotion at page index 45. Its view is a dynamic proxy
 * that logs every call, and a Wizard subscriber listens on the default EventBus. The tests post
 * wizard events, submit filled PromoCreationVm forms, and check what reaches the bus and the view.
 * setUp registers the wizard after presenter.run(), and tearDown destroys the presenter and
 * unregisters the wizard, so no subscriber carries over into the next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The promotion form's presenter (PromoFormFragment's): the wizard's Done asks the form on its page
 * to submit, and a valid form goes to the wizard's presenter on the bus (code 865, the form's
 * type as index); an invalid one stays with the form and its message.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoCreationPresenterTest {

    /** What the form (the view) was told, as "method" or "method:first argument". */
    private final List<String> viewCalls = new ArrayList<>();
    /**
     * A new one per test instance. It keeps only events with code 865, so other bus traffic is not
     * counted.
     */
    private final Wizard wizard = new Wizard();
    private PromoCreationPresenter presenter;

    /** The wizard's side of the bus: the forms' promotions. */
    public static final class Wizard {
        final List<LegacyLineDetails> received = new ArrayList<>();

        @Subscribe
        public void onBPEvent(LegacyLineDetails event) {
            if (event.getCode() == 865) {
                received.add(event);
            }
        }
    }

    @Before
    public void setUp() {
        // Every view method logs its name, plus its first argument when it has one, and returns
        // null; a view method with a primitive return type would therefore throw
        // NullPointerException through the proxy.
        PromoDetailsView view = (PromoDetailsView) Proxy.newProxyInstance(
                PromoDetailsView.class.getClassLoader(), new Class<?>[]{PromoDetailsView.class},
                (proxy, method, args) -> {
                    viewCalls.add(args == null ? method.getName() : method.getName() + ":" + args[0]);
                    return null;
                });
        BPPromoRemoteDTO custom = new BPPromoRemoteDTO();
        custom.setPromoSubtype("cus");
        custom.setWfPromoType("cus");
        // Index 45 is this form's page. It is compared against the index of incoming events and
        // copied into the event sent to the wizard.
        presenter = new PromoCreationPresenter(view, 45, custom, new ScreenDTO(1080, 1920));
        presenter.run();
        EventBus.getDefault().register(wizard);
    }

    @After
    public void tearDown() {
        presenter.onDestroy();
        EventBus.getDefault().unregister(wizard);
    }

    /**
     * Fills the form with fixed values; only the days, the business limit and the business limit's
     * unit vary between tests.
     */
    private static PromoCreationVm form(List<String> days, Integer businessLimit, String businessUnit) {
        return new PromoCreationVm("Happy hour", "per", "10", "20", "100.00", "200.00", "", "", "", "",
                true, true, false, days, "One per table", false, businessLimit, businessUnit, 1, "w");
    }

    @Test
    public void doneOnTheFormsPageSubmitsThatForm() {
        // Cleared because run() in setUp may already have called the view.
        viewCalls.clear();
        LegacyLineDetails otherPage = new LegacyLineDetails();
        otherPage.setCode(147);
        otherPage.index = 74;
        // Same code 147 but index 74, which is not this page, so the view must receive no call.
        EventBus.getDefault().post(otherPage);
        assertTrue(viewCalls.isEmpty());

        LegacyLineDetails thisPage = new LegacyLineDetails();
        thisPage.setCode(147);
        thisPage.index = 45;
        EventBus.getDefault().post(thisPage);
        // Index 45 matches the constructor's, so the presenter asks the view to submit.
        assertEquals(Collections.singletonList("submitPromo"), viewCalls);
    }

    @Test
    public void aValidFormGoesToTheWizardWithItsValues() {
        // Business limit 5 with a null unit, to check that the pair is dropped.
        presenter.submitPromo(form(Collections.singletonList("MONDAY"), 5, null));

        assertEquals(1, wizard.received.size());
        LegacyLineDetails event = wizard.received.get(0);
        assertEquals(45, event.index);
        BPPromoRemoteDTO promo = event.rules;
        assertEquals("Happy hour", promo.getName());
        assertEquals("per", promo.getPromoType());
        assertEquals(Long.valueOf(10), promo.getMinVal());
        assertEquals(Long.valueOf(20), promo.getMaxVal());
        // The spend strings arrive in hundredths: 100.00 becomes 10000 and 200.00 becomes 20000,
        // while the plain 10 and 20 stay as they are.
        assertEquals(Long.valueOf(10000), promo.getMinSpend());
        assertEquals(Long.valueOf(20000), promo.getMaxSpend());
        assertEquals(Collections.singletonList("MONDAY"), promo.getDaysOfWeek());
        assertEquals("One per table", promo.getTermOfUse());
        // all day and good till cancelled: no hours, no dates
        assertNull(promo.getStartTime());
        assertNull(promo.getValidFrom());
        // a business limit without its unit is dropped whole; the user limit has both
        assertNull(promo.getMaxBusinessLimit());
        assertNull(promo.getMaxBusinessLimitUnit());
        assertEquals(Integer.valueOf(1), promo.getMaxUserLimit());
        assertEquals("w", promo.getMaxUserLimitUnit());
    }

    @Test
    public void aFormWithoutDaysStaysWithItsMessage() {
        viewCalls.clear();
        // With no days the presenter shows the missing-day message through showMessage and posts
        // nothing to the wizard.
        presenter.submitPromo(form(Collections.emptyList(), null, null));

        assertTrue(wizard.received.isEmpty());
        assertEquals(Collections.singletonList("showMessage:"
                + GarveNexApplication.getInstance().getString(R.string.msg_error_missing_promo_day_of_week)), viewCalls);
    }

    @Test
    public void anEmptyPickOfImagesLeavesTheFormAsItWas() {
        viewCalls.clear();
        // An empty image list must produce no view call at all.
        presenter.onImagesSelected(Collections.emptyList());

        assertTrue(viewCalls.toString(), viewCalls.isEmpty());
    }
}
