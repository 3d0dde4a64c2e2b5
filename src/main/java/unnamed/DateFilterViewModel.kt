/*
 * Checks a user-entered start and end date against each other and publishes the resulting filter,
 * keeping the chosen financial type in the same FinancialsFilter; results reach the UI only
 * through LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garvenex.android.R
import com.garvenex.v2.GarveNexApplication

class DateFilterViewModel : ViewModel() {

    private val _dateRange = MutableLiveData<FinancialsFilter>()
    val dateRange: LiveData<FinancialsFilter> = _dateRange
    private val _filterType = MutableLiveData<FinancialType>()
    val filterType: LiveData<FinancialType> = _filterType
    private val _valid = MutableLiveData<Boolean>()
    val valid: LiveData<Boolean> = _valid
    private val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error

    fun updateDateRange(start: String, end: String) {
        // With both fields blank the range is left as it is, and the input still counts as valid.
        if (start.isEmpty() && end.isEmpty()) {
            _valid.value = true
            return
        }
        val context = GarveNexApplication.getInstance()
        val dateFormat = context.getString(R.string.personal_info_date_format)
        val today = TimeHelper.INSTANCE.formatToday(dateFormat)

        // A blank side falls back to today's date in the same format, so entering only an end date
        // gives a range from today to that date.
        val finalStart = if (start.isEmpty()) today else start
        val finalEnd = if (end.isEmpty()) today else end

        // An inverted range only sets the error flag and leaves the stored range unchanged.
        if (!TimeHelper.INSTANCE.isStartNotAfterEndLocalized(finalStart, finalEnd, dateFormat, true)) {
            _error.value = true
            return
        }
        // copy keeps the financial type already set by setFilterType; a new filter is built only
        // when none exists yet.
        _dateRange.value = _dateRange.value?.copy(
            startDate = TimeHelper.INSTANCE.parseDateToEpochMillis(
                finalStart, dateFormat
            ), endDate = TimeHelper.INSTANCE.parseDateToEpochMillis(finalEnd, dateFormat)
        ) ?: FinancialsFilter(
            startDate = TimeHelper.INSTANCE.parseDateToEpochMillis(finalStart, dateFormat),
            endDate = TimeHelper.INSTANCE.parseDateToEpochMillis(finalEnd, dateFormat)
        )
        _valid.value = true
    }

    fun setFilterType(filterType: FinancialType) {
        _filterType.value = filterType
        _dateRange.value = _dateRange.value?.copy(financialType = filterType) ?: FinancialsFilter(
            financialType = filterType
        )
    }
}
