/*
 * Shows one shared Wi-Fi entry in a list row and lets the user reveal its password or remove it
 * through a popup menu. bind copies four text values from a SharedWifi, applies the item's stored
 * visibility flag and wires both click listeners to that item. Toggling the eye icon flips the
 * flag on the model itself, so a recycled row that is rebound later shows the same state. Choosing
 * remove in the popup is passed to the ShareListener, and the popup opens only when that listener
 * is non-null.
 */
package com.garvenex.v2.ui.viewholders;

import android.content.Context;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import androidx.appcompat.content.res.AppCompatResources;
import unnamed.SharedWifi;
import unnamed.SharingWifiAdapter;
import androidx.appcompat.view.ContextThemeWrapper;

public class SharingWifiViewHolder extends RecyclerView.ViewHolder {
    /**
     * Supplied by the owning adapter. When it is null, showPopupMenu returns without opening
     * anything.
     */
    public final SharingWifiAdapter.ShareListener listener;

    @BindView(R.id.txt_vw_ssid)
    public AppCompatTextView mTxtVwSsid;
    @BindView(R.id.txt_vw_bssid)
    public AppCompatTextView mTxtVwBssid;
    @BindView(R.id.txt_vw_security)
    public AppCompatTextView mTxtVwSecurity;
    @BindView(R.id.txt_vw_sharing_wifi_password)
    public AppCompatTextView mTxtVwSharingWifiPassword;
    @BindView(R.id.img_vw_sharing_wifi_show_password)
    public ImageView mImgVwSharingWifiShowPassword;
    @BindView(R.id.img_btn_sharing_menu)
    public ImageButton mImgBtnSharingMenu;

    public SharingWifiViewHolder(View itemView, SharingWifiAdapter.ShareListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    /**
     * Flips the item's selected flag and redraws from the new value, so a hidden password (false)
     * becomes visible (true) and the reverse. The view argument is not read.
     */
    private void togglePasswordVisibility(SharedWifi sharedWifi, View view) {
        if (sharedWifi.isSelected()) {
            sharedWifi.setSelected(false);
        } else {
            sharedWifi.setSelected(true);
        }

        boolean visible = sharedWifi.isSelected();
        updatePasswordVisibility(visible);
    }

    private void onMenuClick(SharedWifi sharedWifi, View view) {
        showPopupMenu(sharedWifi);
    }

    /**
     * Only the remove entry has an action. Returning false reports the menu click as not consumed.
     */
    private boolean onMenuItemClick(SharedWifi sharedWifi, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.sharing_wifi_remove: {
                listener.onShareRequested(sharedWifi);
                break;
            }
        }

        return false;
    }

    /**
     * Runs on every rebind, so both click listeners are replaced each time and capture the current
     * item rather than the one the row showed before.
     */
    public void bind(SharedWifi item) {
        mTxtVwSsid.setText(item.getCategory());
        mTxtVwBssid.setText(item.getImageUrl());
        mTxtVwSecurity.setText(item.getSubtitle());
        mTxtVwSharingWifiPassword.setText(item.getDescription());
        updatePasswordVisibility(item.isSelected());
        mImgVwSharingWifiShowPassword.setOnClickListener(v -> {
            togglePasswordVisibility(item, v);
        });

        mImgBtnSharingMenu.setOnClickListener(v -> {
            onMenuClick(item, v);
        });

        // For non-default items the end drawable is cleared explicitly, so a recycled row does not
        // keep the icon from an earlier item.
        if (item.isDefault()) {
            mTxtVwSsid.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wifi_not_working, 0);
        } else {
            mTxtVwSsid.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public final void showPopupMenu(SharedWifi item) {
        if (listener != null && item != null) {
            final ContextThemeWrapper themedContext = new ContextThemeWrapper(mImgBtnSharingMenu.getContext(), R.style.PopupMenu);
            final PopupMenu popupMenu = new PopupMenu(themedContext, mImgBtnSharingMenu);
            popupMenu.getMenuInflater().inflate(R.menu.sharing_wifi_actions, popupMenu.getMenu());
            popupMenu.show();
            popupMenu.setOnMenuItemClickListener(menuItem -> onMenuItemClick(item, menuItem));
        }
    }

    /**
     * true shows the open-eye icon and plain text. false shows the disabled-eye icon and adds the
     * password variation, which masks the characters.
     */
    public final void updatePasswordVisibility(boolean visible) {
        final Context context = mImgVwSharingWifiShowPassword.getContext();

        if (visible) {
            mImgVwSharingWifiShowPassword.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.password_eye_on));
            mTxtVwSharingWifiPassword.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            mImgVwSharingWifiShowPassword.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.password_eye_disabled_on));
            mTxtVwSharingWifiPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }
}
