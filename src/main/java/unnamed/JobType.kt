package unnamed

/**
 * A job's employment type as the job form sends it (jobType). The order is the order of
 * R.array.employment_types: the form and LabelFormatter index the label array by ordinal.
 */
enum class JobType(val jobType: String) {
    FULL_TIME("FULL_TIME"),
    PART_TIME("PART_TIME")
}
