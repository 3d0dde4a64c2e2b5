/*
 * Formats dates and two-decimal percentages, parses birth dates, and reads a country code from a
 * business profile. Both date methods take their pattern from the app's personal-info date format
 * string resource.
 */
package unnamed

import com.garvenex.android.R
import com.garvenex.v2.GarveNexApplication

import java.text.DecimalFormat
import java.text.NumberFormat

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class LegacyRangeFormatter {
    /**
     * Uses str unless it is null or 0, and otherwise falls back to str2. For example, str=0 and
     * str2=1000 formats 1000 ms in UTC. Returns null when both values are unusable or formatting
     * throws.
     */
    fun formatDate(str: Long?, str2: Long? = null): String? {
        var dateTime: DateTime? = null
        try {
            val forPattern = DateTimeFormat.forPattern(GarveNexApplication.getInstance().baseContext.getString(R.string.personal_info_date_format))
            dateTime = when {
                str != null && str != 0L -> DateTime(str, DateTimeZone.UTC)
                str2 != null -> DateTime(str2, DateTimeZone.UTC)
                else -> null
            }
            return dateTime?.toString(forPattern)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * Appends % without scaling the value: 12.5 gives "12.50%", with separators from the locale's
     * pattern, and null gives "0.00%".
     */
    fun formatPercent(d: Double?): String {
        if (d == null) {
            return "0.00%"
        }
        val percentant = NumberFormat.getNumberInstance(LocaleProvider.getLocale()) as DecimalFormat
        val decimalFormat = DecimalFormat(percentant.toPattern())

        decimalFormat.minimumFractionDigits = 2
        decimalFormat.maximumFractionDigits = 2
        return decimalFormat.format(d) + "%"

    }

    fun findCountryCode(businessProfile: BusinessProfile?): String? {
        return businessProfile?.legalEntityDTO?.countryCode

    }

    /**
     * Parses with the same resource pattern as formatDate, and any parse failure returns null
     * instead of throwing.
     */
    fun parseBirthDate(birthDate: String): DateTime? {
        return try {
            DateTimeFormat.forPattern(GarveNexApplication.getInstance().getString(R.string.personal_info_date_format)).parseDateTime(birthDate)

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }
}
