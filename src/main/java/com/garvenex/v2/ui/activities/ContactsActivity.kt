/*
 * Hosts the contacts list screen: a pull-to-refresh list of ContactEntry rows, a strip of
 * social-link buttons and buttons to invite or search for friends. Two view models split the work.
 * ContactsViewModel, built directly with this activity, loads and edits the list and calls back
 * through the ContactsListView methods. FriendsViewModel, obtained through viewModels(), runs the
 * account-link and sync flows and publishes button states and loading or failure events as
 * LiveData. Adapter callbacks for clicks, selection, text and retry are forwarded to
 * ContactsViewModel.
 */
package com.garvenex.v2.ui.activities

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.garvenex.android.R
import com.garvenex.v2.ui.adapters.delegates.ContactsLabelDelegate2
import unnamed.ActionType
import unnamed.BaseBindingActivity
import unnamed.VersionUtil
import unnamed.ContactEntry
import unnamed.ContactsBinding
import unnamed.ContactsDelegate
import unnamed.ContactsListView
import unnamed.ContactsViewModel
import unnamed.EventFactory
import unnamed.FriendsViewModel
import unnamed.PeopleAdapter
import unnamed.SocialLinkEvent
import unnamed.ViewAnimations
import unnamed.hideKeyboard
import unnamed.GarveNexUtils.isEitherZero
import unnamed.GarveNexUtils.tintAllProgressBars
import unnamed.onScrollOffsetChanged

class ContactsActivity : BaseBindingActivity<ContactsBinding>(), ContactsListView, ContactsDelegate.ContactsListener, ContactsLabelDelegate2.ClickListener<ContactEntry> {

    /**
     * Built on first use, which is the adapter's creation in setupRecyclerView. The flag is false
     * when the intent, its extras or the key is missing. Being a plain lazy field, a new instance
     * is made each time the activity is recreated.
     */
    private val viewModel: ContactsViewModel by lazy {
        val isAccountStock = intent?.extras?.getBoolean("is_creating_account", false) ?: false
        ContactsViewModel(this, isAccountStock)
    }

    override val binding: ContactsBinding by lazy {
        // Inflates the binding through its static factory method, looked up by name
        val method = ContactsBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
        // The receiver is null because inflate is static; a missing method or wrong return type
        // throws here on first access.
        method.invoke(null, layoutInflater) as ContactsBinding
    }

    private val adapter: PeopleAdapter by lazy {
        // Touching adapter also forces viewModel, since the initial data comes from adapterData().
        PeopleAdapter(viewModel.adapterData())
    }

    /**
     * Scoped to the activity's ViewModelStore, so unlike viewModel it survives configuration
     * changes.
     */
    private val contactsViewModel: FriendsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRecyclerView()
        setupToolbar()
        observeViewModel()

        // Runs last, so the adapter, its listeners and the LiveData observers are all in place
        // before loading starts.
        this.viewModel.start()
    }

    private fun observeViewModel() {
        // Mirrors each provider's linked flag onto its button's selected state; clicks never
        // toggle it themselves.
        contactsViewModel.linkStates.observe(this) { action ->
            binding.contactsSocialWidget.btnFacebook.isSelected = action.isFacebookSelected
            binding.contactsSocialWidget.btnGmail.isSelected = action.isGoogleSelected
            binding.contactsSocialWidget.btnLinkedin.isSelected = action.isLinkedInSelected
            binding.contactsSocialWidget.btnAddressBook.isSelected = action.isAddressbookSelected
            binding.contactsSocialWidget.btnOutlook.isSelected = action.isMicrosoftSelected
        }

        contactsViewModel.linkEvents.observe(this) { event ->
            when (event) {
                is SocialLinkEvent.Loading -> {
                    // A true event spins the refresh icon; false stops both that animation and the
                    // swipe spinner that was set in setupRecyclerView.
                    if (event.isLoading)
                        ViewAnimations.startRotation(this, binding.contactsSocialWidget.btnRefresh)
                    else {
                        binding.contactsRefreshLayout.isRefreshing = false
                        ViewAnimations.stopRepeat(binding.contactsSocialWidget.btnRefresh)
                    }
                }
                is SocialLinkEvent.Failed -> {
                    showMessage(event.message)
                }
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    private fun setupRecyclerView() {
        adapter.setLabelListener(this)
        adapter.setOnTextListener { viewModel.onTextSelected(it) }
        adapter.setOptions(viewModel.adapterOptions())
        adapter.setContactsListener(this)
        // Pending-row actions go straight to the view model's handler instead of through this
        // activity.
        adapter.setPendingListener(viewModel.requestActions)
        adapter.setEmptyState(getString(R.string.msg_wf_empty_friends), R.drawable.empty_social)

        with (binding) {
            friendsRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@ContactsActivity.adapter
                overScrollMode = View.OVER_SCROLL_ALWAYS

                val animator = this.itemAnimator
                if (animator is SimpleItemAnimator)
                    animator.setSupportsChangeAnimations(true)

                // Pull-to-refresh availability follows the item count and the scroll offset
                onScrollOffsetChanged { offset ->
                    contactsRefreshLayout.isEnabled = isEitherZero(this@ContactsActivity.adapter.itemCount, offset)
                }
            }

            with(contactsRefreshLayout) {
                // Shows the spinner at once for the first load; hideRefreshing or a Loading(false)
                // event clears it.
                isRefreshing = true
                setOnRefreshListener { viewModel.onSwipeRefresh() }
                setColorSchemeResources(R.color.orange, R.color.white)
                setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
            }

            tintAllProgressBars(homeFriendsLoading.root)

            inviteFriendsButton.setOnClickListener { viewModel.addContact() }
            searchGarvenexFriendsButton.setOnClickListener {
                val intent = Intent(context, FriendsSearchActivity::class.java)
                // CLEAR_TOP reuses an existing search activity in the task and drops any
                // activities above it.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
            // Posting defers the read until layout, when container.width is measured; for a width
            // of 1080 and a fab size of 56 px, x = 540 − 28 = 512. The fab size is halved with
            // integer division first.
            container.post { searchAndInviteMenu.x = container.width / 2f - resources.getDimensionPixelSize(R.dimen.fab_size_normal) / 2 }

            contactsSocialWidget.btnRefresh.setOnClickListener { contactsViewModel.sync(this@ContactsActivity) }
            // Each provider button passes its current selected state, so the view model can decide
            // whether to link or unlink.
            contactsSocialWidget.btnFacebook.setOnClickListener { contactsViewModel.linkFacebook(this@ContactsActivity, it.isSelected) }
            contactsSocialWidget.btnGmail.setOnClickListener { contactsViewModel.linkGoogle(this@ContactsActivity, it.isSelected) }
            contactsSocialWidget.btnLinkedin.setOnClickListener { contactsViewModel.linkLinkedIn(this@ContactsActivity, it.isSelected) }
            contactsSocialWidget.btnAddressBook.setOnClickListener { contactsViewModel.linkAddressbook(this@ContactsActivity, it.isSelected) }
            contactsSocialWidget.btnOutlook.setOnClickListener { contactsViewModel.linkOutlook(this@ContactsActivity, it.isSelected) }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation takes the same path as back, so both hide the keyboard and restart home.
        onBackPressed()
        return true
    }

    /**
     * super is not called, so the default back handling does not run here; leaving the screen
     * depends on restartHome.
     */
    override fun onBackPressed() {
        hideKeyboard()
        HomeActivity.restartHome(this)
    }

    override fun getActivity() = this
    override fun getItems2(): List<ContactEntry> = adapter.items
    override fun clearAdapter() = adapter.setItems(emptyList())

    override fun setItems(userVMS: List<ContactEntry>) = adapter.setItems(userVMS)

    override fun showMessage(s: String) = showSnackbar(binding.container, s)

    override fun showUserDetails(userVM: ContactEntry) {
        val items = adapter.items
        // getInt falls back to the default when the key is absent, and the elvis operator covers a
        // null intent or extras.
        val toolbarColor = intent?.extras?.getInt("toolbar_color_key", R.color.contacts_color) ?: R.color.contacts_color
        val statusBarColor = intent?.extras?.getInt("status_bar_color_key", R.color.contacts_color_dark) ?: R.color.contacts_color_dark
        // The whole current adapter list is passed along with the tapped entry.
        viewModel.showUserDetails(userVM, items, toolbarColor, statusBarColor)
    }

    override fun showItemOptions(item: ContactEntry) {
        val items = adapter.items
        val toolbarColor = intent?.extras?.getInt("toolbar_color_key", R.color.contacts_color) ?: R.color.contacts_color
        val statusBarColor = intent?.extras?.getInt("status_bar_color_key", R.color.contacts_color_dark) ?: R.color.contacts_color_dark
        viewModel.showItemOptions(item, items, toolbarColor, statusBarColor)
    }

    override fun onItemClick(item: ContactEntry) = viewModel.openUser(item.userId())
    override fun onItemSelected(item: ContactEntry) = viewModel.selectItem(item, true)
    override fun onItemSelectStart(item: ContactEntry) = viewModel.startSelection(item, true)

    /**
     * The update is posted to the main thread, since the adapter must only be touched there; if
     * already on it, it runs at once.
     */
    override fun onUserUpdated(userVM: ContactEntry) = runOnUiThread {
        adapter.updateItem(userVM)
    }

    override fun onUserRemoved(userVM: ContactEntry) = adapter.removeItem(userVM)

    override fun onRetry() = viewModel.retry()

    override fun onDestroy() {
        super.onDestroy()
        // The view model is torn down after the activity's own destroy steps.
        viewModel.onDestroy()
    }

    override fun requestNotificationPermission() {
        // Both checks must pass; POST_NOTIFICATIONS only exists from API 33 (TIRAMISU), so older
        // devices never see the prompt.
        if (!hasPermission(Manifest.permission.POST_NOTIFICATIONS) && VersionUtil.isAtLeast(Build.VERSION_CODES.TIRAMISU))
            PermissionActivity.start(this, EventFactory.create(Manifest.permission.POST_NOTIFICATIONS))
    }

    override fun openFriendRequests() {
        ActivityBefriendMe.launchWithExtras(this, ActionType.FRIEND_REQUEST.action)
    }

    override fun hideRefreshing() {
        binding.contactsRefreshLayout.isRefreshing = false
    }

    override fun onRefresh() {
        // Unlike onSwipeRefresh, this path sets the spinner itself before reloading.
        binding.contactsRefreshLayout.isRefreshing = true
        viewModel.reload()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results delivered to this activity are handed to FriendsViewModel, whose link and sync
        // calls receive this activity.
        contactsViewModel.onActivityResult(requestCode, resultCode, data)
    }
}
