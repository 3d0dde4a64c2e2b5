/*
 * Each read here runs a fresh findViewById with no cache, and !! throws NullPointerException for
 * an id the current layout lacks, where the plugin's cached accessor would give null instead.
 */
package kotlinx.android.synthetic.main.activity_sp_clients_profile_filter

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.garvenex.android.R
import com.garvenex.v2.widget.PlaceFilterButton

/*
 * Stands in for kotlinx.android.synthetic (the retired Kotlin Android Extensions plugin, not
 * served here): the views of an Activity showing layout activity_sp_clients_profile_filter,
 * each looked up by its id, as SPClientsProfilesFilterActivity reads them.
 */

val Activity.containerRoot: View get() = findViewById<View>(R.id.containerRoot)!!
val Activity.btn_sp_cli_prof_transfer_all: PlaceFilterButton get() = findViewById<PlaceFilterButton>(R.id.btn_sp_cli_prof_transfer_all)!!
val Activity.btn_sp_cli_prof_transfer_accepted: PlaceFilterButton get() = findViewById<PlaceFilterButton>(R.id.btn_sp_cli_prof_transfer_accepted)!!
val Activity.btn_sp_cli_prof_transfer_pending_acceptance: PlaceFilterButton get() = findViewById<PlaceFilterButton>(R.id.btn_sp_cli_prof_transfer_pending_acceptance)!!
val Activity.btn_sp_cli_prof_transfer_pending_transfer: PlaceFilterButton get() = findViewById<PlaceFilterButton>(R.id.btn_sp_cli_prof_transfer_pending_transfer)!!
val Activity.btn_sp_cli_prof_profile_all: PlaceFilterButton get() = findViewById<PlaceFilterButton>(R.id.btn_sp_cli_prof_profile_all)!!
val Activity.btn_sp_cli_prof_profile_active: PlaceFilterButton get() = findViewById<PlaceFilterButton>(R.id.btn_sp_cli_prof_profile_active)!!
val Activity.btn_sp_cli_prof_profile_inactive: PlaceFilterButton get() = findViewById<PlaceFilterButton>(R.id.btn_sp_cli_prof_profile_inactive)!!
val Activity.btn_sp_cli_prof_profile_incomplete: PlaceFilterButton get() = findViewById<PlaceFilterButton>(R.id.btn_sp_cli_prof_profile_incomplete)!!
val Activity.btn_sp_cli_prof_profile_suspended: PlaceFilterButton get() = findViewById<PlaceFilterButton>(R.id.btn_sp_cli_prof_profile_suspended)!!
val Activity.btnReset: View get() = findViewById<View>(R.id.btnReset)!!
val Activity.btnClear: View get() = findViewById<View>(R.id.btnClear)!!
val Activity.btnSubmit: View get() = findViewById<View>(R.id.btnSubmit)!!
val Activity.searchTextProfile: EditText get() = findViewById<EditText>(R.id.searchTextProfile)!!
