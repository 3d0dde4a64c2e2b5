/*
 * Checks that TimeHelper reads dates written with an Arabic locale's digits. Both dates are
 * formatted through the helper's own output formatter under ar-EG, and differenceAfterAddingYears
 * must still count the days between them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Date arithmetic on dates written in the device locale's own digits (Arabic-Indic here). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeHelperTest {
    /**
     * The default locale is global to the JVM, so it is captured before the test changes it and
     * restored in restoreLocale, keeping other tests unaffected.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void daysLeftAfterAddingYearsAreCountedInArabicDigits() {
        Locale.setDefault(new Locale("ar", "EG"));
        DateTimeFormatter shown = TimeHelper.INSTANCE.buildOutputFormatter("yyyy-MM-dd", Locale.getDefault());

        String start = LocalDate.of(2020, 1, 1).format(shown);
        String end = LocalDate.of(2023, 3, 20).format(shown);

        // Trace: 2020-01-01 plus 3 years is 2023-01-01, and from there to 2023-03-20 is 31
        // (January) + 28 (February) + 19 = 78 days.
        assertEquals(78, TimeHelper.INSTANCE.differenceAfterAddingYears(start, end, "yyyy-MM-dd", 3));
    }
}
