package kotlinx.android.synthetic.main.activity_main_sales_profile

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.garvenex.android.R
import com.google.android.material.navigation.NavigationView

/*
 * Stands in for kotlinx.android.synthetic (the retired Kotlin Android Extensions plugin, not
 * served here): the views of an Activity showing layout activity_main_sales_profile,
 * each looked up by its id, as SalesProfileMainActivity reads them.
 */

val Activity.drawer_sp_main: DrawerLayout get() = findViewById<DrawerLayout>(R.id.drawer_sp_main)!!
val Activity.overlay_sp_main: View get() = findViewById<View>(R.id.overlay_sp_main)!!
val Activity.img_sp_logo: ImageView get() = findViewById<ImageView>(R.id.img_sp_logo)!!
val Activity.btn_refresh: View get() = findViewById<View>(R.id.btn_refresh)!!
val Activity.nav_view_sales_profile: NavigationView get() = findViewById<NavigationView>(R.id.nav_view_sales_profile)!!
val Activity.toolbar_sp_main: Toolbar get() = findViewById<Toolbar>(R.id.toolbar_sp_main)!!
val Activity.tv_title: TextView get() = findViewById<TextView>(R.id.tv_title)!!
val Activity.tv_sub_title: TextView get() = findViewById<TextView>(R.id.tv_sub_title)!!
val Activity.lay_status: View get() = findViewById<View>(R.id.lay_status)!!
val Activity.layout_no_result: View get() = findViewById<View>(R.id.layout_no_result)!!
val Activity.tv_status_primary: TextView get() = findViewById<TextView>(R.id.tv_status_primary)!!
val Activity.tv_status_secondary: TextView get() = findViewById<TextView>(R.id.tv_status_secondary)!!
