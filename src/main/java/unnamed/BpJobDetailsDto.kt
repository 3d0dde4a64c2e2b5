/*
 * Holds a job's details in the JSON shape the server uses, with Gson mapping each property to the
 * key in its SerializedName. The companion builds an instance from a BpAddJobViewModel, turning
 * typed amounts into whole numbers and leaving out values the server should not get. toString
 * prints every field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Only validFrom, validTo, id, benefits, picture and selectOperationsDTO may be null.
 * selectOperationsDTO alone is a var and defaults to null, so it can be set after construction.
 */
data class BpJobDetailsDto(
        @SerializedName("startTime") val startTime: String,
        @SerializedName("endTime") val endTime: String,
        @SerializedName("description") val description: String,
        @SerializedName("validFrom") val validFrom: String?,
        @SerializedName("validTo") val validTo: String?,
        @SerializedName("gtc") val gtc: Boolean,
        @SerializedName("compensationMax") val compensationMax: Long,
        @SerializedName("compensationMin") val compensationMin: Long,
        @SerializedName("currency") val currencyDTO: CurrencyDTO,
        @SerializedName("id") val id: String?,
        @SerializedName("daysOfWeek") val daysOfWeek: List<String>,
        @SerializedName("benefits") val benefits: List<Benefit>?,
        @SerializedName("jobType") val jobType: String,
        @SerializedName("title") val title: String,
        @SerializedName("picture") val picture: ContentItem?,
        @SerializedName("compensationType") val compensationType: String,
        @SerializedName("branchOperations") var selectOperationsDTO: SelectOperationsDto? = null
) {
    /**
     * In toMillis, BigDecimal.toLong drops any fraction, so 1500.75 becomes 1500. Text that still
     * isn't a number after unformat becomes 0.
     */
    companion object {
        /**
         * When gtc is true, validFrom and validTo are sent as null whatever the form holds, and an
         * empty benefits list becomes null. In the branch operations, selectAll maps to
         * isAllBranches, removeAll to isAllOperations, selectedItems to branches and
         * unselectedItems to operations.
         */
        fun fromBPAddJobVM(bpAddJobVM: BpAddJobViewModel): BpJobDetailsDto {
            return BpJobDetailsDto(
                    startTime = bpAddJobVM.startTime,
                    endTime = bpAddJobVM.endTime,
                    description = bpAddJobVM.description,
                    validFrom = if (!bpAddJobVM.gtc) bpAddJobVM.validFrom else null,
                    validTo = if (!bpAddJobVM.gtc) bpAddJobVM.validTo else null,
                    gtc = bpAddJobVM.gtc,
                    compensationMax = bpAddJobVM.compensationMax.toMillis(),
                    compensationMin = bpAddJobVM.compensationMin.toMillis(),
                    currencyDTO = bpAddJobVM.currency,
                    id = bpAddJobVM.id,
                    daysOfWeek = bpAddJobVM.daysOfWeek,
                    benefits = bpAddJobVM.benefits.takeIf { it.isNotEmpty() },
                    jobType = bpAddJobVM.jobType,
                    title = bpAddJobVM.title,
                    picture = bpAddJobVM.picture,
                    compensationType = bpAddJobVM.compensationType,
                    // Branch operations are only sent when some selection was made
                    selectOperationsDTO = if(bpAddJobVM.branchOperations.selectAll ||
                        bpAddJobVM.branchOperations.removeAll ||
                        bpAddJobVM.branchOperations.selectedItems.toList().isNotEmpty() ||
                        bpAddJobVM.branchOperations.unselectedItems.toList().isNotEmpty()) SelectOperationsDto(
                        isAllBranches = bpAddJobVM.branchOperations.selectAll,
                        isAllOperations = bpAddJobVM.branchOperations.removeAll,
                        branches = bpAddJobVM.branchOperations.selectedItems.toList(),
                        operations = bpAddJobVM.branchOperations.unselectedItems.toList()
                    ) else null
            )
        }

        /** A typed amount ("1,500.00") as the whole amount the server stores (1500). */
        private fun String.toMillis(): Long =
                CurrencyFormatter().unformat(this).toBigDecimalOrNull()?.toLong() ?: 0L
    }

    /**
     * Lists the same fields as the generated data-class toString, but under the label
     * BPJobDetailsDTO.
     */
    override fun toString(): String {
        return "BPJobDetailsDTO(startTime=$startTime, endTime=$endTime, description=$description, validFrom=$validFrom, validTo=$validTo, gtc=$gtc, compensationMax=$compensationMax, compensationMin=$compensationMin, currencyDTO=$currencyDTO, id=$id, daysOfWeek=$daysOfWeek, benefits=$benefits, jobType=$jobType, title=$title, picture=$picture, compensationType=$compensationType, selectOperationsDTO=$selectOperationsDTO)"
    }
}
