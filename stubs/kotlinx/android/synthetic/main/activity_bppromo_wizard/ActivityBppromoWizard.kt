package kotlinx.android.synthetic.main.activity_bppromo_wizard

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.garvenex.android.R

/*
 * Stands in for kotlinx.android.synthetic (the retired Kotlin Android Extensions plugin, not
 * served here): the views of an Activity showing layout activity_bppromo_wizard,
 * each looked up by its id, as BPPromoWizardActivity reads them.
 */

val Activity.bp_promo_loading: View get() = findViewById<View>(R.id.bp_promo_loading)!!
val Activity.toolbar_bp_promo_wizard: Toolbar get() = findViewById<Toolbar>(R.id.toolbar_bp_promo_wizard)!!
val Activity.pager_bp_promo_wizard: ViewPager get() = findViewById<ViewPager>(R.id.pager_bp_promo_wizard)!!
val Activity.btn_delete_bp_promo_wizard: View get() = findViewById<View>(R.id.btn_delete_bp_promo_wizard)!!
val Activity.btn_done_bp_promo_wizard: TextView get() = findViewById<TextView>(R.id.btn_done_bp_promo_wizard)!!
val Activity.btn_cancel_bp_promo_wizard: TextView get() = findViewById<TextView>(R.id.btn_cancel_bp_promo_wizard)!!
val Activity.lay_promo_form_no_edit_permission: View get() = findViewById<View>(R.id.lay_promo_form_no_edit_permission)!!
val Activity.vw_root_bp_promo_wizard: View get() = findViewById<View>(R.id.vw_root_bp_promo_wizard)!!
