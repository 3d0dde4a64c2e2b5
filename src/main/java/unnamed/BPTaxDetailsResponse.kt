/*
 * Carries tax rule details read from JSON through Gson and turns them into a BpTaxData through
 * toBPTaxFromVM. The conversion fills absent rule types with TAX_INCLUDED and NONE, takes delete
 * and update rights from a permission list, and builds the branch selection and its label from the
 * branch counts.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.garvenex.android.R
import com.garvenex.v2.GarveNexApplication

data class BPTaxDetailsResponse(
    @SerializedName("branchIdsSelected")
    val branchIdsSelected: List<String> = ArrayList(),
    @SerializedName("description")
    val description: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("itemLocations")
    val itemLocations: Int = 0,
    @SerializedName("itemsSelected")
    val itemsSelected: Int = 0,
    @SerializedName("lineLocations")
    val lineLocations: Int = 0,
    @SerializedName("linesSelected")
    val linesSelected: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("qtySelectedBranches")
    val qtySelectedBranches: Int = 0,
    @SerializedName("qtyTotalBranches")
    val qtyTotalBranches: Int = 0,
    @SerializedName("specialTaxRuleType")
    val specialTaxRuleType: SpecialTaxRuleType? = null,
    @SerializedName("taxRuleType")
    val taxRuleType: TaxRuleType? = null,
    @SerializedName("value")
    val value: Double = 0.0
) {
    /**
     * Rule types are passed as enum ordinals, so reordering those enums changes the result. A null
     * list makes both rights false. The plural form follows qtyTotalBranches, and the format
     * arguments are selected, total, selected; for example, 2 of 5 branches picks the form for 5.
     */
    fun toBPTaxFromVM(list: List<Permission>?): BpTaxData {
        return BpTaxData(
            id, name, description, value.toString(),
            "", (taxRuleType ?: TaxRuleType.TAX_INCLUDED).ordinal,
            "", (specialTaxRuleType ?: SpecialTaxRuleType.NONE).ordinal,
            null, null, null,
            itemsSelected, itemLocations, linesSelected, lineLocations,
            0, qtySelectedBranches,
            SelectableOperations(
                fromBackendItems = branchIdsSelected.toMutableSet(),
                totalCount = qtyTotalBranches
            ),
            list != null && PrivilegeHelper.INSTANCE.hasSatisfiedAction(list, ActionType2.DELETE),
            list != null && PrivilegeHelper.INSTANCE.hasSatisfiedAction(list, ActionType2.UPDATE),
            GarveNexApplication.getInstance().resources.getQuantityString(R.plurals.lbl_of_location_selected, qtyTotalBranches, qtySelectedBranches, qtyTotalBranches, qtySelectedBranches)
        )
    }
}
