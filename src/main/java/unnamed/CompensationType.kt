package unnamed

/**
 * The period a job's compensation is paid for, as the job form sends it (compensationType). The
 * order is the order of R.array.compensation_types (the form's default index 3 is per month).
 */
enum class CompensationType(val compensationType: String) {
    HOUR("HOUR"),
    DAY("DAY"),
    WEEK("WEEK"),
    MONTH("MONTH")
}
