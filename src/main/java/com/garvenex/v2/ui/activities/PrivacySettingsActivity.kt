/*
 * Presents the privacy settings menu, where six option rows share this activity as their click
 * listener. onClick maps the tapped row's id to the matching settings screen and starts it. The
 * toolbar's up button is wired to behave like back.
 */
package com.garvenex.v2.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garvenex.android.R
import com.garvenex.widget.GarvenexToolbar
import unnamed.ActivityPrivacySettingsBinding
import unnamed.BaseBindingActivity

class PrivacySettingsActivity : BaseBindingActivity<ActivityPrivacySettingsBinding>(),
    GarvenexToolbar.BackPressedListener, View.OnClickListener {

    override val binding: ActivityPrivacySettingsBinding by lazy {
        ActivityPrivacySettingsBinding.inflate(layoutInflater)
    }

    /**
     * Every row registered here needs a matching id branch in onClick, or a tap on it throws.
     */
    private fun setClickListeners() {
        binding.visibilitySettingsOption.setOnClickListener(
            this
        )
        binding.chatSettingsOption.setOnClickListener(
            this
        )
        binding.likeMeSettingsOption.setOnClickListener(
            this
        )
        binding.blockedUsersSettingsOption.setOnClickListener(
            this
        )
        binding.fiestaAlbumsSettingsOption.setOnClickListener(
            this
        )
        binding.followMeSettingsOption.setOnClickListener(
            this
        )
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // Skipped silently if no action bar was set.
        getSupportActionBar()?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

    }

    /**
     * Each takeIf yields null when the id differs, which falls through to the next ?: branch. A
     * matching let returns a non-null Unit, so the chain stops at the first match. An id with no
     * branch reaches the throw.
     */
    override fun onClick(v: View) {
        v.takeIf { it.id == R.id.chat_settings_option }
            ?.let {
                val intent = Intent(this, PrivacySettingsChatActivity::class.java)
                startActivity(intent)
            }
            ?: v.takeIf { it.id == R.id.like_me_settings_option }
                ?.let {
                    val intent = Intent(this, PrivacySettingsLikeActivity::class.java)
                    startActivity(intent)
                }
            ?: v.takeIf { it.id == R.id.fiesta_albums_settings_option }
                ?.let {
                    val intent = Intent(this, PrivacySettingsFiestaAlbumActivity::class.java)
                    startActivity(intent)
                }
            ?: v.takeIf { it.id == R.id.follow_me_settings_option }
                ?.let {
                    val intent = Intent(this, PrivacyFollowActivity::class.java)
                    startActivity(intent)
                }
            ?: v.takeIf { it.id == R.id.blocked_users_settings_option }
                ?.let {
                    val intent = Intent(this, BlockedUsersActivity::class.java)
                    startActivity(intent)
                }
            ?: v.takeIf { it.id == R.id.visibility_settings_option }
                ?.let {
                    val intent = Intent(this, PrivacySettingsVisibilityActivity::class.java)
                    startActivity(intent)
                }
            ?: throw RuntimeException("Click on view not handled.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set the click listeners.
        setClickListeners()
        // Setup the toolbar.
        setupToolbar()
    }

    /**
     * Returning true marks the up navigation as handled after delegating to the back behaviour.
     */
    override fun onSupportNavigateUp(): Boolean {
        @Suppress("DEPRECATION") onBackPressed()
        return true
    }
}
