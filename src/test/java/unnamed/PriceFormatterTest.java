/*
 * Checks PriceFormatter.formatLongAmount for a zero-decimal and a two-decimal currency with the
 * default locale set to US, and puts the default locale back after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Order amounts come in the currency's smallest unit and show with the currency's decimals. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PriceFormatterTest {
    /**
     * Captured when the instance is built, before the test changes the default.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void aZeroDecimalCurrencyShowsTheWholeAmount() {
        // The US locale fixes the grouping comma and the decimal point in the expected strings.
        Locale.setDefault(Locale.US);
        CurrencyDTO yen = new CurrencyDTO();
        yen.setZeroDecimals(true);
        CurrencyDTO dollar = new CurrencyDTO();
        dollar.setZeroDecimals(false);

        assertEquals("1,250", new PriceFormatter().formatLongAmount(1250L, yen));
        // 1250 minor units with two decimals is 1250 / 100, shown as 12.50, while the zero-decimal
        // currency shows 1,250.
        assertEquals("12.50", new PriceFormatter().formatLongAmount(1250L, dollar));
    }
}
