/*
 * Builds JobDetailsVM from JobDetailsDTO through JobDetailsVM.Companion.toJobDetails and checks
 * the apply button's text, enabled state and opacity for three cases of applied and reapplicable.
 * It also checks the title, the pay text and the benefit count.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A job's details as the user sees them: the apply button depends on whether the user applied
 * already and whether the job takes a new application; the pay reads "<CODE> <min> - <max> <period>".
 */
@RunWith(RobolectricTestRunner.class)
public class JobDetailsVMTest {

    /**
     * The DTO always runs every day of the week, and its benefits argument is null, which gives
     * the 0 count checked below. The longs are passed as 20 then 15, yet the pay reads "USD 15 -
     * 20", so the lower one comes first. The title "waiter" comes out as "Waiter".
     */
    private static JobDetailsDTO job(boolean applied, boolean reapplicable) {
        return new JobDetailsDTO("09:00:00", "17:00:00", "Serve tables", "20240101", "20241231", false,
                20L, 15L, new CurrencyDTO("usd", true, "USD"), "job-1",
                Arrays.asList("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"),
                null, "FULL_TIME", "waiter", null, "HOUR", 1, 1, 1, applied, reapplicable);
    }

    @Test
    public void aJobNotAppliedForOffersApply() {
        JobDetailsVM vm = JobDetailsVM.Companion.toJobDetails(job(false, false));

        assertTrue(vm.isButtonEnabled());
        assertEquals("Apply", vm.getButtonText());
        // An enabled button has opacity 1.0, and the disabled one below has 0.3.
        assertEquals(1.0f, vm.getButtonOpacity(), 0f);
        assertEquals("Waiter", vm.getJobTitle());
        assertTrue(vm.getCompensation().startsWith("USD 15 - 20 "));
        assertEquals(0, vm.getBenefitsCount());
    }

    @Test
    public void anAppliedJobIsReappliedOnlyWhenItTakesNewApplications() {
        // Applied and reapplicable gives an enabled "Re-apply" button.
        JobDetailsVM again = JobDetailsVM.Companion.toJobDetails(job(true, true));
        assertTrue(again.isButtonEnabled());
        assertEquals("Re-apply", again.getButtonText());
        assertEquals(1.0f, again.getButtonOpacity(), 0f);

        // Applied but not reapplicable gives a disabled "Already applied" button.
        JobDetailsVM done = JobDetailsVM.Companion.toJobDetails(job(true, false));
        assertFalse(done.isButtonEnabled());
        assertEquals("Already applied", done.getButtonText());
        assertEquals(0.3f, done.getButtonOpacity(), 0f);
    }
}
