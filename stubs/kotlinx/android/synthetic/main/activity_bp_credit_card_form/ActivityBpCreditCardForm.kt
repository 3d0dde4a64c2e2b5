/*
 * Unlike the plugin, which keeps each view it finds in a per-Activity cache and gives null for an
 * id absent from the shown layout, these getters call findViewById on every read and throw
 * NullPointerException through !! when the id is missing.
 */
package kotlinx.android.synthetic.main.activity_bp_credit_card_form

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.garvenex.android.R
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.ExpiryDateEditText

/*
 * Stands in for kotlinx.android.synthetic (the retired Kotlin Android Extensions plugin, not
 * served here): the views of an Activity showing layout activity_bp_credit_card_form,
 * each looked up by its id, as BPCreditCardFormActivity reads them.
 */

val Activity.etxt_toUser: EditText get() = findViewById<EditText>(R.id.etxt_toUser)!!
val Activity.etxt_card_no: CardNumberEditText get() = findViewById<CardNumberEditText>(R.id.etxt_card_no)!!
val Activity.etxt_expiry_date: ExpiryDateEditText get() = findViewById<ExpiryDateEditText>(R.id.etxt_expiry_date)!!
val Activity.etxt_cvv: EditText get() = findViewById<EditText>(R.id.etxt_cvv)!!
val Activity.etxt_address1: EditText get() = findViewById<EditText>(R.id.etxt_address1)!!
val Activity.etxt_address2: EditText get() = findViewById<EditText>(R.id.etxt_address2)!!
val Activity.etxt_city: EditText get() = findViewById<EditText>(R.id.etxt_city)!!
val Activity.etxt_state: EditText get() = findViewById<EditText>(R.id.etxt_state)!!
val Activity.etxt_zipcode: EditText get() = findViewById<EditText>(R.id.etxt_zipcode)!!
val Activity.etxt_country: TextView get() = findViewById<TextView>(R.id.etxt_country)!!
val Activity.check_post_pay: CompoundButton get() = findViewById<CompoundButton>(R.id.check_post_pay)!!
val Activity.check_post_pay_clickable_area: View get() = findViewById<View>(R.id.check_post_pay_clickable_area)!!
val Activity.txt_post_pay: View get() = findViewById<View>(R.id.txt_post_pay)!!
val Activity.layout_root: View get() = findViewById<View>(R.id.layout_root)!!
val Activity.btn_done_cred_card: View get() = findViewById<View>(R.id.btn_done_cred_card)!!
val Activity.btn_cancel_cred_card: View get() = findViewById<View>(R.id.btn_cancel_cred_card)!!
val Activity.lay_credit_card_no_edit_permission: View get() = findViewById<View>(R.id.lay_credit_card_no_edit_permission)!!
val Activity.credit_card_form_blocking: View get() = findViewById<View>(R.id.credit_card_form_blocking)!!
val Activity.progressBar: View get() = findViewById<View>(R.id.progressBar)!!
val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.txt_card_holder_name: TextView get() = findViewById<TextView>(R.id.txt_card_holder_name)!!
val Activity.txt_card_expiration: TextView get() = findViewById<TextView>(R.id.txt_card_expiration)!!
val Activity.card_img_type: View get() = findViewById<View>(R.id.card_img_type)!!
val Activity.card_text_dup: TextView get() = findViewById<TextView>(R.id.card_text_dup)!!
