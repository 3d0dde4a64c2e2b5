package kotlinx.android.synthetic.main.activity_bussines_profile_steps

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R
import com.garvenex.widget.CircleCheckButton

/*
 * Stands in for kotlinx.android.synthetic (the retired Kotlin Android Extensions plugin, not
 * served here): the views of an Activity showing layout activity_bussines_profile_steps,
 * each looked up by its id, as BPStepsActivity reads them.
 */

val Activity.progress_overlay: View get() = findViewById<View>(R.id.progress_overlay)!!
val Activity.check_tos_bp_steps: CircleCheckButton get() = findViewById<CircleCheckButton>(R.id.check_tos_bp_steps)!!
val Activity.recycler: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler)!!
val Activity.btn_bp_delete: View get() = findViewById<View>(R.id.btn_bp_delete)!!
val Activity.btn_bp_cancel_steps: View get() = findViewById<View>(R.id.btn_bp_cancel_steps)!!
val Activity.btn_bp_start_steps: TextView get() = findViewById<TextView>(R.id.btn_bp_start_steps)!!
val Activity.lay_accept_tos_steps: View get() = findViewById<View>(R.id.lay_accept_tos_steps)!!
val Activity.btn_sp_exit: View get() = findViewById<View>(R.id.btn_sp_exit)!!
val Activity.btn_sp_transfer: TextView get() = findViewById<TextView>(R.id.btn_sp_transfer)!!
val Activity.btn_sp_send_reminder: View get() = findViewById<View>(R.id.btn_sp_send_reminder)!!
val Activity.lay_sp_actions: View get() = findViewById<View>(R.id.lay_sp_actions)!!
val Activity.lay_bp_actions: View get() = findViewById<View>(R.id.lay_bp_actions)!!
val Activity.tv_title: TextView get() = findViewById<TextView>(R.id.tv_title)!!
