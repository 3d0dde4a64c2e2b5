/*
 * Shows a Wi-Fi signal icon stacked over a lock icon in a FrameLayout. initViews adds both image
 * views at full size, the lock first so the signal icon is drawn above it. setStrenghtLevel picks
 * the signal drawable from an RSSI value, and setAccesibility shows or hides the lock.
 */
package com.garvenex.widget;

import android.content.Context;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garvenex.android.R;

public class WifiSignalIndicatorWidget extends FrameLayout {

    public Resources resources;
    public ImageView lockIcon;
    public ImageView signalIcon;

    public WifiSignalIndicatorWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        resources = getContext().getResources();
        // One params object is shared by both icons, so both fill the frame.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lockIcon = new ImageView(getContext());
        lockIcon.setImageDrawable(resources.getDrawable(R.drawable.wifi_signal_lock));
        lockIcon.setLayoutParams(layoutParams);
        addView(lockIcon);
        signalIcon = new ImageView(getContext());
        signalIcon.setLayoutParams(layoutParams);
        addView(signalIcon);
    }

    /**
     * Only the exact string "none" hides the lock; any other value, null included, shows it.
     */
    public void setAccesibility(String accessType) {
        if (lockIcon != null) {
            lockIcon.setVisibility("none".equals(accessType) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Converts the RSSI value to a level with WifiManager.calculateSignalLevel using 4 levels;
     * levels 2 and 3 get wifi_open_2 and wifi_open_3, and levels without their own case use
     * wifi_open_1.
     */
    public void setStrenghtLevel(int strenghtLevel) {

        if (signalIcon != null) {

            int rssiLevel = WifiManager.calculateSignalLevel(strenghtLevel, 4);
            switch (rssiLevel) {
                case 2:
                    signalIcon.setImageDrawable(resources.getDrawable(R.drawable.wifi_open_2));
                    break;
                case 3:
                    signalIcon.setImageDrawable(resources.getDrawable(R.drawable.wifi_open_3));
                    break;
                case 4:
                    signalIcon.setImageDrawable(resources.getDrawable(R.drawable.wifi_open_4));
                    break;
                default:
                    signalIcon.setImageDrawable(resources.getDrawable(R.drawable.wifi_open_1));
            }
        }
    }
}
