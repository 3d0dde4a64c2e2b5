/*
 * Shows the members passed in the intent as a list of readers and opens a member's profile when
 * one is tapped. onCreate sets up the toolbar, then attaches the adapter, then builds a presenter
 * from the members extra and calls its notifyView at once. showReaders is the view callback that
 * hands a list to the adapter, and onDestroy releases the presenter.
 */
package com.garvenex.v2.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvenex.android.R
import unnamed.BaseBindingActivity
import unnamed.ProfileLauncher
import unnamed.ChatReadStatusAdapter
import unnamed.ChatReadStatusBinding
import unnamed.PresenterLifecycle
import unnamed.ContactListPresenter
import unnamed.QueueDetails2
import unnamed.ReadStatusView

class ChatReadStatusActivity : BaseBindingActivity<ChatReadStatusBinding>(), ReadStatusView, ChatReadStatusAdapter.Listener {
    // The binding's static inflater is looked up by its name
    override val binding by lazy {
        ChatReadStatusBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as ChatReadStatusBinding
    }
    /**
     * Both stay null until setupMemberList runs in onCreate; later uses force-unwrap them.
     */
    private var adapter: ChatReadStatusAdapter? = null
    private var presenter: PresenterLifecycle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupMemberList()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarReadStatus)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setupMemberList() {
        supportActionBar?.title = getString(R.string.lbl_read_status)
        adapter = ChatReadStatusAdapter(this)
        binding.recyclerVwReaders.adapter = adapter
        binding.recyclerVwReaders.layoutManager = LinearLayoutManager(binding.recyclerVwReaders.context)
        presenter = ContactListPresenter(this, intent.getParcelableArrayListExtra("members"))
        presenter!!.notifyView()
    }

    override fun onDestroy() {
        // The presenter is torn down before the activity's own onDestroy runs.
        presenter!!.onDestroy()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow behaves the same as Back.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onReaderSelected(readerVM: QueueDetails2) {
        val colorHelper = ProfileLauncher()
        // Opens the tapped reader's profile by its id, using the messenger colour and its dark
        // variant.
        colorHelper.open(
                this, R.color.messenger_color,
                R.color.messenger_color_dark, readerVM.id)
    }

    override fun showReaders(readerVMS: List<QueueDetails2>) {
        // Replaces the adapter's whole list with the one given.
        adapter!!.readers = readerVMS
    }
}
