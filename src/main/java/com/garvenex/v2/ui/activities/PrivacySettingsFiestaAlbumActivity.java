/*
 * Lets the user choose whether their albums appear in friends' feeds and on places' walls, with
 * one switch for each. onCreate finds the views and sets each switch from the session user's
 * PrivacySettings2. Only after that does it route both switches to onSwitchChanged. On a press,
 * onSwitchChanged writes the new value into the settings object and sends that whole object with
 * PrivacySettingsUpdateUseCase. On error, the listener writes the old value back and unchecks or
 * rechecks the switch.
 */
package com.garvenex.v2.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.garvenex.android.R;

import unnamed.BaseActivity;
import unnamed.ItemDetails;
import unnamed.PrivacySettings2;
import unnamed.PrivacySettingsUpdateUseCase;
import unnamed.SessionManager;

/**
 * Screen for where the user's albums show: in the friends' feeds and on the walls of places
 * (PrivacySettings2.showMyAlbumsInFriendsFeeds / showMyAlbumsInPlacesWalls; unset counts as shown).
 * Each switch saves at once; a refused save puts the switch back.
 */
public class PrivacySettingsFiestaAlbumActivity extends BaseActivity {

    /**
     * Both switches share one listener; identity with this field tells which setting changed.
     */
    public SwitchCompat friendsFeedsSwitch;
    public SwitchCompat placesWallsSwitch;
    public View loading;
    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings_fiesta_album);
        Toolbar toolbar = findViewById(R.id.toolbar_fiesta_album_privacy_settings);
        friendsFeedsSwitch = findViewById(R.id.switch_albums_in_friends_feeds);
        placesWallsSwitch = findViewById(R.id.switch_albums_in_places_walls);
        loading = findViewById(R.id.fiesta_album_privacy_settings_loading);
        rootView = findViewById(R.id.fiesta_album_privacy_settings_root_view);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        PrivacySettings2 settings = getPrivacySettings();
        // Boolean.FALSE.equals is true only for an explicit false, so null and TRUE both leave the
        // switch checked.
        friendsFeedsSwitch.setChecked(!Boolean.FALSE.equals(settings.isShowMyAlbumsInFriendsFeeds()));
        placesWallsSwitch.setChecked(!Boolean.FALSE.equals(settings.isShowMyAlbumsInPlacesWalls()));
        // Listeners are attached after the initial setChecked calls, so loading the stored state
        // triggers no save.
        friendsFeedsSwitch.setOnCheckedChangeListener(this::onSwitchChanged);
        placesWallsSwitch.setOnCheckedChangeListener(this::onSwitchChanged);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public final void onSwitchChanged(final CompoundButton button, final boolean checked) {
        // Changes made below to put a switch back come without a press and are not saved again.
        if (!button.isPressed()) {
            return;
        }
        final PrivacySettings2 settings = getPrivacySettings();
        // Any button other than friendsFeedsSwitch is treated as the places-walls switch.
        final boolean friendsFeeds = button == friendsFeedsSwitch;
        // The settings object is edited before sending, because the request sends that object
        // itself rather than only the changed field.
        setShown(settings, friendsFeeds, checked);
        loading.setVisibility(View.VISIBLE);
        PrivacySettingsUpdateUseCase request = new PrivacySettingsUpdateUseCase();
        request.setListener(new PrivacySettingsUpdateUseCase.Listener() {
            @Override
            public void onSuccess(ItemDetails itemDetails) {
                runOnUiThread(() -> {
                    loading.setVisibility(View.GONE);
                    showSnackbar(rootView, getString(R.string.msg_info_privacy_updated));
                });
            }

            @Override
            public void onError(String errorText) {
                // The model is restored first; the later button.setChecked happens without a
                // press, so onSwitchChanged returns early and nothing is resent.
                setShown(settings, friendsFeeds, !checked);
                runOnUiThread(() -> {
                    loading.setVisibility(View.GONE);
                    button.setChecked(!checked);
                    showSnackbar(rootView, errorText);
                });
            }
        });
        request.updatePrivacySettings(settings);
    }

    /**
     * friendsFeeds true selects the feeds setting and false the walls setting; shown is stored as
     * given.
     */
    public final void setShown(PrivacySettings2 settings, boolean friendsFeeds, boolean shown) {
        if (friendsFeeds) {
            settings.setShowMyAlbumsInFriendsFeeds(shown);
        } else {
            settings.setShowMyAlbumsInPlacesWalls(shown);
        }
    }

    /**
     * Each call reads the settings afresh through the session's current user.
     */
    public final PrivacySettings2 getPrivacySettings() {
        return SessionManager.getInstance().getUser().getPrivacySettingsDTO();
    }
}
