/*
 * Builds a MaterializeResult with one activated and two failing GetStartResultDTO entries. It
 * writes the result inside a MaterializeResponse to a Parcel, reads it back through CREATOR, and
 * compares. Equality of the whole result covers both lists, the reason check confirms a field of
 * the first failing entry, and the null order must come back null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The payment result (J28) that the plan screens hand to BPPaymentDetailActivity: the activated
 * and the failed locations survive the trip through the intent.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterializeResponseTest {

    @Test
    public void activatedAndFailedLocationsSurviveAParcel() {
        MaterializeResult result = new MaterializeResult(
                Arrays.asList(new GetStartResultDTO(null, null, "act", null)),
                Arrays.asList(new GetStartResultDTO("card declined", 12, "inc", null),
                        new GetStartResultDTO("no plan", null, "inc", null)));

        Parcel parcel = Parcel.obtain();
        new MaterializeResponse(result, null).writeToParcel(parcel, 0);
        // Rewinds so CREATOR reads from the first written byte rather than the end.
        parcel.setDataPosition(0);
        MaterializeResponse back = MaterializeResponse.CREATOR.createFromParcel(parcel);

        assertEquals(result, back.getBpMaterializeResultDTO());
        assertEquals("card declined", back.getBpMaterializeResultDTO().getFailingDTOs().get(0).getReason());
        assertNull(back.getBpOrderDTO());
    }
}
