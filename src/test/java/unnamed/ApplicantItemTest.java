/*
 * Checks how ApplicantItem turns job applications into applicant rows: map takes a list and mapOne
 * a single application, and each case casts the resulting ApplicantItem to JobApplicantViewModel
 * to read its fields. A shared builder makes every application for the same job, branch and
 * applicant, so only id, status and the deciding user vary.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The job applicants list: the server's applications become rows that tell who applied for which
 * job where, and, for a decision already taken, what it was and who took it; only a rejected
 * applicant can still be hired.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicantItemTest {

    /**
     * Builds an application for the given status. The deciding user goes into the first
     * constructor argument only for REJECTED and into the second only for HIRED, so a PENDING
     * application carries no decider even if one is passed.
     */
    private static JobApplicant application(String id, ApplicantStatus status, JobApplicantUser decidedBy) {
        BranchDTO branch = new BranchDTO();
        branch.setNickname("Harbour kiosk");
        return new JobApplicant(
                status == ApplicantStatus.REJECTED ? decidedBy : null,
                status == ApplicantStatus.HIRED ? decidedBy : null,
                null, null, 1700000000000L, 2, id,
                new JobApplicantJobDetails(new CurrencyDTO(), "job-9", "Barista"),
                branch,
                new JobApplicantUser("Ana", "Lima", "user-5", null),
                status);
    }

    @Test
    public void applicationsBecomeRowsWithTheDecisionAndWhoTookIt() {
        JobApplicantUser manager = new JobApplicantUser("Rui", "Sousa", "user-1", null);
        // Two applications are mapped in one call, and the assertions rely on the rows keeping
        // input order, pending first.
        List<ApplicantItem> rows = ApplicantItem.map(Arrays.asList(
                application("app-1", ApplicantStatus.PENDING, null),
                application("app-2", ApplicantStatus.HIRED, manager)));

        JobApplicantViewModel pending = (JobApplicantViewModel) rows.get(0);
        assertEquals("app-1", pending.getId());
        assertEquals("job-9", pending.getJobId());
        assertEquals("user-5", pending.getUserId());
        // The name is first and last name joined by a space, and the location is the branch
        // nickname.
        assertEquals("Ana Lima", pending.getName());
        assertEquals("Harbour kiosk", pending.getLocation());
        // A pending application has no decision yet, so its status line stays hidden.
        assertFalse(pending.isApplicationStatusVisible());

        JobApplicantViewModel hired = (JobApplicantViewModel) rows.get(1);
        assertTrue(hired.isApplicationStatusVisible());
        assertEquals("Hired", hired.getApplicationStatus());
        // The decider text is the decider's full name with a leading " by ".
        assertEquals(" by Rui Sousa", hired.getApplicationStatusBy());
        assertFalse(hired.isHireOptionVisible());
    }

    @Test
    public void onlyARejectedApplicantCanStillBeHired() {
        JobApplicantUser manager = new JobApplicantUser("Rui", "Sousa", "user-1", null);

        // mapOne maps one application; for REJECTED the builder puts the manager in the first
        // constructor argument.
        ApplicantItem rejected = ApplicantItem.mapOne(application("app-3", ApplicantStatus.REJECTED, manager));

        JobApplicantViewModel row = (JobApplicantViewModel) rejected;
        // A rejected applicant is the case that keeps the hire option, and it still shows its "Not
        // selected" status.
        assertTrue(row.isHireOptionVisible());
        assertTrue(row.isApplicationStatusVisible());
        assertEquals("Not selected", row.getApplicationStatus());
    }
}
