/*
 * Drives SpStepsPresenter through a fake ProcessStepsView that records which callbacks fired in
 * plain fields. Profiles are built from step and status pairs; reload() fills the view's rows, and
 * the later calls (next, row click) read them back through getItems. The first two tests run
 * synchronously. The delete test queues a 500 on its own MockWebServer and pumps the main looper
 * until the loader is hidden again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sales profile's steps: the rows follow the profile's steps (the terms get none), "next"
 * opens the first step not done, and the plan step stays closed until the profile step is done.
 */
@RunWith(RobolectricTestRunner.class)
public class SpStepsPresenterTest {

    /**
     * Builds one step entry from a step key and a status string, such as "cmplt" or "incmplt".
     */
    private static ProcessStatus status(String step, String state) {
        ProcessStatus s = new ProcessStatus();
        s.setStep(step);
        s.setStatus(state);
        return s;
    }

    /**
     * Keeps the steps in the given order, which the presenter's rows and its choice of the first
     * step not done follow.
     */
    private static BusinessProfile profile(ProcessStatus... steps) {
        BusinessProfile sp = new BusinessProfile();
        sp.setId("sp1");
        List<ProcessStatus> list = new ArrayList<>();
        for (ProcessStatus s : steps) {
            list.add(s);
        }
        sp.setStepDTOS(list);
        return sp;
    }

    @Test
    public void nextOpensThePlanOnceTheProfileIsDone() {
        BusinessProfile sp = profile(status("step_bp", "cmplt"), status("step_prft_shr_pln", "incmplt"),
                status("step_accpt_tos", "incmplt"));
        FakeView view = new FakeView();
        SpStepsPresenter presenter = new SpStepsPresenter(view, sp);

        // reload must come first: it calls setItems, and both onNextClicked and the assertions
        // read the rows it leaves there.
        presenter.reload();
        presenter.onNextClicked();

        // Three steps give two rows because the terms step gets none, so index 1 is the plan step.
        assertEquals(2, view.items.size());
        assertEquals("step_prft_shr_pln", view.items.get(1).getStep());
        assertEquals(R.string.lbl_select_profit_sharing_plan, view.items.get(1).getTitleRes());
        assertTrue(view.items.get(1).isActive());
        // The fake stores showToast's message in currentStep, so this checks that the plan step's
        // key went through showToast.
        assertEquals("step_prft_shr_pln", view.currentStep);
        // goBack sets profileDone and showNoNetwork sets tosShown; openCart would clear both, so
        // this pair also shows openCart did not run last.
        assertTrue(view.profileDone);
        assertFalse(view.tosShown);
        // showMessage records openedPlans and showDialog records openedForm; only the plan
        // callback should have fired.
        assertSame(sp, view.openedPlans);
        assertNull(view.openedForm);
    }

    @Test
    public void thePlanRowIsClosedBeforeTheProfileStep() {
        BusinessProfile sp = profile(status("step_bp", "incmplt"), status("step_prft_shr_pln", "incmplt"));
        FakeView view = new FakeView();
        SpStepsPresenter presenter = new SpStepsPresenter(view, sp);

        presenter.reload();
        // The row comes from the view's list, so reload must have run; with the profile step
        // incomplete the row is inactive and the click must not open plans.
        presenter.onStepRowClicked(view.items.get(1));

        assertFalse(view.items.get(1).isActive());
        // lockedShown is set by showLoading and cleared by hideLoading in the fake, so it is true
        // only if showLoading ran last.
        assertTrue(view.lockedShown);
        assertNull(view.openedPlans);

        // With the profile step not done, next reaches showDialog with the same profile instead of
        // the plans.
        presenter.onNextClicked();
        assertSame(sp, view.openedForm);
    }

    @Test
    public void aFailedDeleteHidesTheLoader() throws Exception {
        MockWebServer server = new MockWebServer();
        // The only queued response, so the delete request gets a 500.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        FakeView view = new FakeView();
        SpStepsPresenter presenter = new SpStepsPresenter(view, profile(status("step_bp", "incmplt")));

        presenter.deleteSp();
        // Checked straight after deleteSp, so show() must be called before the request finishes.
        assertTrue(view.loaderShown);
        // Up to 250 rounds of 20 ms, about 5 seconds; each round runs what is waiting on the main
        // looper so that a result posted there can reach hide().
        for (int i = 0; i < 250 && view.loaderShown; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(view.loaderShown);
        server.shutdown();
    }

    /**
     * Each callback a test asserts on writes one field; all the others do nothing.
     */
    private static final class FakeView implements ProcessStepsView {
        final ArrayList<ProcessStep> items = new ArrayList<>();
        String currentStep;
        boolean profileDone;
        boolean tosShown;
        boolean lockedShown;
        boolean loaderShown;
        BusinessProfile openedPlans;
        BusinessProfile openedForm;

        @Override public void setItems(ArrayList<ProcessStep> list) { items.clear(); items.addAll(list); }
        @Override public ArrayList<ProcessStep> getItems() { return items; }
        @Override public void setProgressVisible(boolean b) { }
        @Override public void dismiss() { }
        @Override public void setRefreshing(boolean b) { }
        @Override public void showMessage(BusinessProfile businessProfile) { openedPlans = businessProfile; }
        @Override public void showToast(String msg) { currentStep = msg; }
        @Override public void showNoNetwork() { tosShown = true; }
        @Override public void showLoading() { lockedShown = true; }
        @Override public void hideLoading() { lockedShown = false; }
        @Override public void goBack() { profileDone = true; }
        @Override public void showDialog(BusinessProfile businessProfile) { openedForm = businessProfile; }
        @Override public void retry() { }
        @Override public void openCart() { profileDone = false; tosShown = false; }
        @Override public void finish() { }
        @Override public void clearSelection() { }
        @Override public void showEmpty() { }
        @Override public void showDetails(BusinessProfile businessProfile) { }
        @Override public void refresh() { }
        @Override public void showTitle(String title) { }
        @Override public void show() { loaderShown = true; }
        @Override public void hide() { loaderShown = false; }
        @Override public void close() { }
        @Override public void onStringSelected(String value) { }
    }
}
