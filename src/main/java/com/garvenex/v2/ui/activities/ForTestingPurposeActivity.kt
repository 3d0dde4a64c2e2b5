/*
 * Builds a maintenance screen that lists actions as rows in a RecyclerView, with each row's click
 * handler calling one method on a DbMaintenancePresenter or opening another activity. onCreate
 * creates the presenter first and then fills and attaches the list; onDestroy hands the presenter
 * its own onDestroy. The presenter receives this activity at construction, and the overridden
 * showMessage, setLoading and dismiss methods are its way back into the UI: a snackbar, a loading
 * overlay and an endpoint-editing dialog. The endpoint dialog sends the typed address back to the
 * presenter through onBaseUrlChanged.
 */
package com.garvenex.v2.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvenex.android.R
import unnamed.ActivityTestingPurposeBinding
import unnamed.BaseBindingActivity
import unnamed.NetworkModule
import unnamed.DbMaintenancePresenter
import unnamed.InputDialog
import unnamed.MaintenanceActions
import unnamed.LoadingCallbacks
import unnamed.LogoutHelper
import unnamed.SettingsAdapter
import unnamed.SettingsAdapter.SettingsItem

class ForTestingPurposeActivity : BaseBindingActivity<ActivityTestingPurposeBinding>(), LoadingCallbacks {
    // Created through the binding's static factory method, looked up reflectively by name
    override val binding: ActivityTestingPurposeBinding by lazy {
        // Because of lazy, inflation runs on the first read of binding. The null receiver to
        // invoke only works because inflate is static, and getMethod throws if no
        // inflate(LayoutInflater) method exists.
        ActivityTestingPurposeBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityTestingPurposeBinding
    }
    /**
     * Assigned in createPresenter during onCreate. onDestroy reads it unconditionally, so an
     * onCreate that fails before createPresenter makes onDestroy throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: MaintenanceActions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    override fun onDestroy() {
        // The presenter is released before super.onDestroy, while the activity is still intact.
        mPresenter.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * JvmStatic lets Java callers use ForTestingPurposeActivity.start(context) directly; the
         * intent carries no extras.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ForTestingPurposeActivity::class.java))
        }
    }

    private fun initialize() {
        // The presenter is created before the rows exist, so it is set by the time any row can be
        // tapped.
        createPresenter()
        setupViews()
    }

    private fun createPresenter() {
        mPresenter = DbMaintenancePresenter(this)
    }

    private fun setupViews() {
        val adapter = SettingsAdapter()
        // Rows are filled before the adapter is attached, so the first layout already shows the
        // whole list.
        populateActions(adapter)
        binding.optionsRecycler.adapter = adapter
        binding.optionsRecycler.layoutManager = LinearLayoutManager(this)
        binding.backButton.setOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun populateActions(adapter: SettingsAdapter) {
        // The order of the adds is the order of the rows on screen, sixteen in all; some labels
        // are literal strings and others come from string resources.
        val items = mutableListOf<SettingsItem>()
        items.add(SettingsItem(R.drawable.ic_wifi_nearby_flat, "Change Endpoint") { onChangeEndpoint() })
        items.add(SettingsItem(R.drawable.ic_location_on_grey, getString(R.string.btn_check_out)) { checkOut() })
        items.add(SettingsItem(R.drawable.refresh_icon_grey, getString(R.string.btn_sync_places)) { syncPlaces() })
        items.add(SettingsItem(R.drawable.target_icon_on, getString(R.string.create_geofences_button)) { createGeofences() })
        items.add(SettingsItem(R.drawable.delete_item_off, getString(R.string.remove_geofences_button)) { removeGeofences() })
        items.add(SettingsItem(R.drawable.coffee_icon_off, getString(R.string.export_database)) { exportDatabase() })
        items.add(SettingsItem(R.drawable.icon_bp_trashcan, getString(R.string.delete_database)) { deleteDatabase() })
        items.add(SettingsItem(R.drawable.icon_bp_trashcan, "Close database") { closeDatabase() })
        items.add(SettingsItem(R.drawable.icon_bp_trashcan, "Force Refresh FCM token") { forceRefreshFcmToken() })
        items.add(SettingsItem(R.drawable.ic_bp_warning, "Invalidate JWT Token") { invalidateJwtToken() })
        items.add(SettingsItem(R.drawable.ic_delete_grey, "Invalidate JWT Refresh Token") { invalidateJwtRefreshToken() })
        items.add(SettingsItem(R.drawable.ic_qr_code, getString(R.string.btn_wizard)) { openUserProfileWizard() })
        items.add(SettingsItem(R.drawable.chat_msg_sent_grey, getString(R.string.lbl_share_with)) { openShareWith() })
        items.add(SettingsItem(R.drawable.ic_nearby_filter_open_off, getString(R.string.lbl_administrators)) { openAdministratorsSelection() })
        items.add(SettingsItem(R.drawable.ic_phone_grey_500_24dp, getString(R.string.lbl_staff)) { openStaffSelection() })
        items.add(SettingsItem(R.drawable.signin_grey, "Logout Forzado") { logoutForced() })
        adapter.setItems(items)
    }

    /**
     * Each handler below forwards to exactly one presenter call, and the presenter method's name
     * often differs from the row label. For example, "Change Endpoint" calls onDismiss and
     * "Invalidate JWT Token" calls onAppendZeros.
     */
    private fun onChangeEndpoint() = mPresenter.onDismiss()
    private fun invalidateJwtToken() = mPresenter.onAppendZeros()
    private fun invalidateJwtRefreshToken() = mPresenter.onAppendOnes()
    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that if the target activity is already in the task, the
     * activities above it are finished rather than a second copy being stacked on top.
     */
    private fun openUserProfileWizard() = startActivity(Intent(this, UserProfileWizardActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    private fun openShareWith() = startActivity(Intent(this, ShareWithActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    private fun openAdministratorsSelection() = startActivity(Intent(this, AdministratorsSelectionActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    private fun openStaffSelection() = startActivity(Intent(this, StaffSelectionActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    private fun logoutForced() {
        // Logout runs first, then the login screen opens; this activity is not finished here.
        LogoutHelper.logoutWithMessage()
        LoginActivity.start(this)
    }

    private fun checkOut() = mPresenter.onCheckout()
    private fun syncPlaces() = mPresenter.onSyncCityFilter()
    private fun createGeofences() = mPresenter.onRefreshGeofences()
    private fun removeGeofences() = mPresenter.onRemoveGeofences()
    private fun exportDatabase() = mPresenter.onExportDatabase()
    private fun deleteDatabase() = mPresenter.onClearTables()
    private fun closeDatabase() = mPresenter.onCloseDatabase()
    private fun forceRefreshFcmToken() = mPresenter.onResetDatabase()
    override fun showMessage(message: String) {
        showSnackbar(binding.contentLayout, message, null)
    }

    override fun setLoading(isLoading: Boolean) {
        // runOnUiThread runs the change at once when already on the UI thread and posts it
        // otherwise, so callers may report loading from any thread.
        runOnUiThread { setLoadingVisible(isLoading) }
    }

    private fun setLoadingVisible(isLoading: Boolean) {
        val loadingView: View = binding.loadingOverlay.relLayLoadingContainer
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun dismiss() {
        // The input is prefilled with the current base URL from NetworkModule, so the user edits
        // the existing address instead of typing it from scratch.
        val dialog: InputDialog =
            InputDialog.Builder(getContext()).setTitle("New endpoint")
                .setInputText(NetworkModule.getBaseUrl()).setMessage("Change endpoint")
                .setInputHint("Change endpoint 2", false).setPositiveText("Change").build()
        // Only a confirm listener is set. On confirm, the edited text goes to onBaseUrlChanged
        // first and the dialog is closed afterwards.
        dialog.setOnConfirmListener {
            mPresenter.onBaseUrlChanged(dialog.getInputField().getText().toString())
            dialog.dismiss()
        }
        dialog.show()
    }
}
