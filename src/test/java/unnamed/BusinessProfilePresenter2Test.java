/*
 * Tests how BusinessProfilePresenter2 turns a profile's step statuses into ProcessStep rows, and
 * what the start button opens. The presenter fills the row list passed to its constructor and
 * talks to the screen through AppView. FakeView records the start button's text and colour, and
 * which profile each open call received. Each test calls refreshStepList before onStartStepsClick,
 * so the rows exist before the start button picks a step.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The business profile steps screen: the rows follow the profile's steps, and the start button
 * opens the first step not done yet.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessProfilePresenter2Test {

    /**
     * Builds one step status from a step key and a state string; the tests use "cmplt" for done
     * and "incmplt" for not done.
     */
    private static ProcessStatus status(String step, String state) {
        ProcessStatus s = new ProcessStatus();
        s.setStep(step);
        s.setStatus(state);
        return s;
    }

    /**
     * Gives the profile the id bp1 and the steps in the order given. Order matters, since a step
     * counts as open only when the one before it is done.
     */
    private static BusinessProfile profile(ProcessStatus... steps) {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp1");
        List<ProcessStatus> list = new ArrayList<>();
        for (ProcessStatus s : steps) {
            list.add(s);
        }
        bp.setStepDTOS(list);
        return bp;
    }

    @Test
    public void startOpensTheFirstStepNotDone() {
        BusinessProfile bp = profile(status("step_bp", "cmplt"), status("step_add_brnch", "incmplt"),
                status("step_accpt_tos", "incmplt"));
        FakeView view = new FakeView();
        List<ProcessStep> rows = new ArrayList<>();
        // The presenter writes its rows into this list, and the test reads them after
        // refreshStepList. The last constructor argument is null.
        BusinessProfilePresenter2 presenter = new BusinessProfilePresenter2(view, rows, bp, null);

        presenter.refreshStepList();
        presenter.onStartStepsClick();

        // The terms of service step gets no row; the locations step is open since the one before it is done.
        assertEquals(2, rows.size());
        assertEquals("step_add_brnch", rows.get(1).getStep());
        assertEquals(true, rows.get(1).isActive());
        // After refreshStepList, the start button shows btn_next in aquamarine.
        assertEquals(R.string.btn_next, view.startText);
        assertEquals(R.color.aquamarine, view.startColor);
        // The same profile instance reaches openCreateLocations.
        assertSame(bp, view.openedLocations);
        // With the first step done, the business form is not opened.
        assertNull(view.openedBusinessForm);
    }

    @Test
    public void aStepAfterOneNotDoneCannotBeOpened() {
        // Neither step is done, so only the first one can open.
        BusinessProfile bp = profile(status("step_bp", "incmplt"), status("step_add_brnch", "incmplt"));
        FakeView view = new FakeView();
        List<ProcessStep> rows = new ArrayList<>();
        BusinessProfilePresenter2 presenter = new BusinessProfilePresenter2(view, rows, bp, null);

        presenter.refreshStepList();
        // Hides the notice of the second row before start. Start still opens the business form for
        // the first step and not the locations step.
        presenter.onNoticeHidden(rows.get(1));
        presenter.onStartStepsClick();

        assertNull(view.openedLocations);
        assertSame(bp, view.openedBusinessForm);
    }

    /** The screen as the presenter sees it; records what it was asked to open. */
    private static final class FakeView implements AppView {
        /**
         * Stays 0 if setStartButton is never called.
         */
        int startText;
        int startColor;
        /**
         * Stays null unless openCreateLocations is called, which is what the second test checks.
         */
        BusinessProfile openedLocations;
        BusinessProfile openedBusinessForm;

        @Override public void setStartButton(int textRes, int colorRes) { startText = textRes; startColor = colorRes; }
        @Override public void openCreateLocations(BusinessProfile bpDTO) { openedLocations = bpDTO; }
        /**
         * Keeps only the first profile; the second is ignored.
         */
        @Override public void openBusinessForm(BusinessProfile bpdto, BusinessProfile checkBpDto) { openedBusinessForm = bpdto; }
        /**
         * Returns Robolectric's application so that the presenter can resolve resources.
         */
        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        @Override public void setDeleteButtonVisible(boolean value) { }
        @Override public void setTosAccepted(boolean value) { }
        @Override public void showTransactionFailed() { }
        @Override public void openGeneralInfo(BusinessProfile bpDTO) { }
        @Override public void showSpReminder(BusinessProfile bpdto, BusinessProfile checkBpDto1) { }
        @Override public void hideBpActions() { }
        @Override public void showTransferActions() { }
        @Override public void openProducts(int pos, int type, BusinessProfile dto) { }
        @Override public void openCreditCardForm(BusinessProfile bpdto, BusinessProfile checkBpDto) { }
        @Override public void openPromoWizard(BusinessProfile bpdto) { }
        @Override public void refreshSteps() { }
        @Override public void showSpActions() { }
        @Override public void openUrl(String url) { }
        @Override public void showTosAcceptance() { }
        @Override public void hideTosAcceptance() { }
        @Override public void setHeaderTitle(String title) { }
        @Override public void enableActionButtons(boolean value) { }
        @Override public void openRepresentative(RepresentativeDTO r) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public boolean isTosAccepted() { return false; }
        @Override public void finish() { }
        @Override public void showMessage(String message) { }
        @Override public void finishWithResult(BusinessProfile bpDTO) { }
        @Override public void openPaymentDetail(MaterializeResponse item, BusinessProfile bpdto) { }
    }
}
