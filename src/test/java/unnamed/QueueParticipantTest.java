/*
 * Parses one queue applicant from JSON with Gson, maps it through
 * QueueParticipant.Companion.fromQueueApplicant with a branch id, a flag and a count, and checks
 * the resulting row. The first two tests vary status, priority and branch id to cover a served VIP
 * applicant of this branch and a regular waiting one of another branch. The third writes a row to
 * a Parcel and rebuilds it through CREATOR.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.garvenex.android.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A queue applicant as the server sends it becomes the row the queue screens show: name with the
 * party, VIP header, the status label, whether this branch may act on it, the input defaults.
 */
@RunWith(RobolectricTestRunner.class)
public class QueueParticipantTest {

    private static QueueApplicant applicant(String status, String priority) {
        // Fixed apart from status and priority: party size 3, location br1 with a padded nickname,
        // a selected option and the staff member who served it.
        String json = "{\"line\":{\"id\":\"l1\",\"partySizeSettings\":{\"min\":1}},"
                + "\"applicationId\":\"a1\",\"applicantId\":\"u9\",\"applicantType\":\"usr\","
                + "\"firstName\":\"ann\",\"lastName\":\"lee\",\"ticketNumber\":\"A7\","
                + "\"location\":{\"nickname\":\" Main st \",\"id\":\"br1\"},\"status\":\"" + status + "\","
                + "\"partySize\":3,\"priority\":\"" + priority + "\",\"addedBy\":{\"id\":\"x\"},"
                + "\"optionSelected\":{\"id\":\"o1\",\"name\":\"Table\"},"
                + "\"servedBy\":{\"id\":\"s1\",\"firstName\":\"Bo\",\"lastName\":\"Ko\"},\"servedAt\":1700000000000}";
        return new Gson().fromJson(json, QueueApplicant.class);
    }

    @Test
    public void aServedVipApplicantOfThisBranch() {
        // BR1 differs from the location id br1 only in case; with status served the row comes out
        // with actions disabled.
        QueueParticipant row = QueueParticipant.Companion.fromQueueApplicant(applicant("served", "VIP_PAID"), "BR1", false, 5);

        // Party size 3 shows beside the name as +2, the applicant plus two more.
        assertTrue(row.participantName, row.participantName.contains("+2"));
        assertTrue(row.vip);
        assertEquals(ResourceUtils.getColor(R.color.azure), row.headerColor);
        assertEquals(ResourceUtils.getString(R.string.qp_served), row.actionDone);
        assertTrue(row.servedAtVisible);
        assertTrue(row.disableActions);
        assertEquals("alphanum", row.userInputFormat);
        // Values the JSON does not carry: input format alphanum and a party size maximum of 100.
        assertEquals(100, row.partySizeMax);
        // The selected option maps to OptionsVM with the name first and the id second.
        assertEquals(new OptionsVM("Table", "o1"), row.optionSelected);
    }

    @Test
    public void aRegularApplicantOfAnotherBranch() {
        // Waiting, REGULAR and branch br2: no VIP mark, mango header, actions enabled, served time
        // hidden and an empty actionDone.
        QueueParticipant row = QueueParticipant.Companion.fromQueueApplicant(applicant("waiting", "REGULAR"), "br2", false, 5);

        assertFalse(row.vip);
        assertEquals(ResourceUtils.getColor(R.color.mango), row.headerColor);
        assertFalse(row.disableActions);
        assertFalse(row.servedAtVisible);
        assertEquals("", row.actionDone);
    }

    @Test
    public void theRowSurvivesAParcel() {
        // The third argument is true here, unlike the other two tests, so the round trip is
        // checked with it set.
        QueueParticipant row = QueueParticipant.Companion.fromQueueApplicant(applicant("served", "VIP_PAID"), "BR1", true, 5);
        Parcel parcel = Parcel.obtain();
        row.writeToParcel(parcel, 0);
        // Rewinds to the start, otherwise createFromParcel would read from where writing ended.
        parcel.setDataPosition(0);

        // An equal rebuilt row shows every field that equality compares survives the round trip.
        assertEquals(row, QueueParticipant.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
