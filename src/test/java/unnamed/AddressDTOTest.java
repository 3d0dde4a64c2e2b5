/*
 * Checks how AddressDTO picks a formatted address from its per-language entries as the default
 * Locale changes. It also checks that writing it to a Parcel and reading it back through CREATOR
 * keeps the entries, the default language and the English address. The default Locale is saved
 * when the test object is built and restored after each test, since Locale.setDefault changes it
 * for the whole JVM.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Parcel;

import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A place's address is shown in the device language, else the place's own language, else English. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressDTOTest {
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    private static AddressByLanguageDto entry(String language, String text) {
        AddressByLanguageDto dto = new AddressByLanguageDto();
        dto.setLanguage(language);
        dto.setFormattedAddress(text);
        return dto;
    }

    /**
     * Only the hash, the default language and the entry list are filled; the other three arguments
     * are null.
     */
    private static AddressDTO address(String defaultLanguage, AddressByLanguageDto... entries) {
        return new AddressDTO("hash", defaultLanguage, null, null, null, Arrays.asList(entries));
    }

    @Test
    public void deviceLanguageThenLocalLanguageThenEnglish() {
        // Entries for en, es and fr, with es as the place's language.
        AddressDTO address = address("es", entry("en", "Main St 1"), entry("es", "Calle Mayor 1"), entry("fr", "Rue 1"));
        // French device: the fr entry exists and is chosen.
        Locale.setDefault(Locale.FRENCH);
        assertEquals("Rue 1", address.getDeviceLangFormattedAddress());
        // German device: there is no de entry, so the place's es entry is used.
        Locale.setDefault(Locale.GERMAN);
        assertEquals("Calle Mayor 1", address.getDeviceLangFormattedAddress());
        // No place language and a German device: falls back to the en entry.
        assertEquals("Main St 1", address(null, entry("en", "Main St 1")).getDeviceLangFormattedAddress());
        // Neither German, Spanish nor English is present, so the result is null rather than the
        // only entry.
        assertNull(address("es", entry("it", "Via 1")).getDeviceLangFormattedAddress());
    }

    @Test
    public void parcelKeepsEveryEntryInOrder() {
        ResolvedAddress english = new ResolvedAddress();
        english.setFormattedAddress("Main St 1");
        AddressDTO original = new AddressDTO("hash", "es", english, null, null,
                Arrays.asList(entry("es", "Calle Mayor 1"), entry("en", "Main St 1")));
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        // Rewinds the parcel before reading, since writing leaves the position at the end.
        parcel.setDataPosition(0);
        AddressDTO copy = AddressDTO.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // List equality compares entries pairwise in order, so AddressByLanguageDto is expected to
        // define value equality.
        assertEquals(original.getAddressByLanguageDTOS(), copy.getAddressByLanguageDTOS());
        assertEquals("es", copy.getDefaultLanguage());
        assertEquals("Main St 1", copy.getEnglish().getFormattedAddress());
    }
}
