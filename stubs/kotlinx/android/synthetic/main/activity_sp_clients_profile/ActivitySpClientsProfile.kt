package kotlinx.android.synthetic.main.activity_sp_clients_profile

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvenex.android.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

/*
 * Stands in for kotlinx.android.synthetic (the retired Kotlin Android Extensions plugin, not
 * served here): the views of an Activity showing layout activity_sp_clients_profile,
 * each looked up by its id, as SPClientsProfilesActivity reads them.
 */

val Activity.errorLayout: View get() = findViewById<View>(R.id.errorLayout)!!
val Activity.loadingView: View get() = findViewById<View>(R.id.loadingView)!!
val Activity.clientsRecycler: RecyclerView get() = findViewById<RecyclerView>(R.id.clientsRecycler)!!
val Activity.swipeRefresh: SwipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!
val Activity.fab: FloatingActionButton get() = findViewById<FloatingActionButton>(R.id.fab)!!
val Activity.emptyStateLayout: View get() = findViewById<View>(R.id.emptyStateLayout)!!
val Activity.emptyStateText: View get() = findViewById<View>(R.id.emptyStateText)!!
