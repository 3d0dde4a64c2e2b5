/*
 * Checks P256Field arithmetic on four-int arrays holding the value 5, low part first: negation,
 * and inversion checked by multiplying back to one.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class P256FieldTest {
    private static final int[] FIVE = {5, 0, 0, 0};

    @Test
    public void negateGivesModulusMinusValueAndZeroForZero() {
        int[] z = new int[4];
        P256Field.negate(FIVE, z);
        assertArrayEquals(new int[]{-6, -1, -1, -3}, z);
        // Zero must negate to zero itself rather than to the modulus.
        P256Field.negate(new int[4], z);
        assertArrayEquals(new int[4], z);
    }

    @Test
    public void invertTimesValueIsOne() {
        int[] inverse = new int[4];
        P256Field.invert(FIVE, inverse);
        int[] product = new int[4];
        P256Field.multiply(FIVE, inverse, product);
        assertArrayEquals(new int[]{1, 0, 0, 0}, product);
    }
}
