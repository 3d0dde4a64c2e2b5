/*
 * Base class for the home screen fragments. Each subclass names its FragmentType and supplies
 * onRefresh. This class keeps a no-connection label in step with the network. The state is read in
 * onActivityCreated from GarveNexUtils.isOnWifi. It is then updated by NetworkEvents that the
 * event bus delivers between registration in onActivityCreated and unregistration in onDestroy.
 * The clickable settings link built by showLocationPermissionMessage leads through
 * requestNearbyLocation and dispatchEvent to PermissionActivity.
 */
package com.garvenex.v2.ui.fragments;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.HomeActivity;
import com.garvenex.v2.ui.activities.PermissionActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.EventBusHolder;
import unnamed.EventFactory;
import unnamed.NetworkEvent;
import unnamed.PermissionRequest;
import unnamed.GarveNexUtils;

public abstract class HomeFragment extends BaseFragment implements HomeActivity.ViewTransformer {

    public static void onSettingsLinkClicked(HomeFragment fragment) {
        fragment.requestNearbyLocation();
    }

    /**
     * NONE and TYPE_WIFI are fixed at -1 and -2. The other constants read their numbers from
     * integer resources through the application instance when the enum is first initialised, so
     * those values stay fixed for the rest of the process.
     */
    public enum FragmentType {
        NONE(-1),
        TYPE_WIFI(-2),
        TYPE_HOME(GarveNexApplication.getInstance().getResources().getInteger(R.integer.home_fragment_num)),
        TYPE_PLACES(GarveNexApplication.getInstance().getResources().getInteger(R.integer.nearby_fragment_num)),
        TYPE_PEOPLE_AT_PLACES(GarveNexApplication.getInstance().getResources().getInteger(R.integer.people_at_places_fragment_num)),
        TYPE_JOBS(GarveNexApplication.getInstance().getResources().getInteger(R.integer.jobs_fragment_num)),
        TYPE_MESSENGER(GarveNexApplication.getInstance().getResources().getInteger(R.integer.messenger_fragment_num)),
        TYPE_SETTINGS(GarveNexApplication.getInstance().getResources().getInteger(R.integer.settings_fragment_num));

        private int value;

        FragmentType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }


    /**
     * Updated only while the label is bound. With a null label it keeps its last value, which
     * starts as false.
     */
    public boolean isConnected;

    @BindView(R.id.no_connection_label)
    public View mNoConnectionLabel;

    public abstract FragmentType getFragmentType();

    public void loadContent() {
        //do nothing
    }

    public boolean onBackPressed() {
        return false;
    }

    public boolean handleNavigation(String link) {
        BaseActivity activity = getHomeActivity();
        // Returns true when the home activity reports having permission for the given link.
        return activity.hasPermission(link);
    }

    public void showNoConnection() {
        if (mNoConnectionLabel != null) {
            mNoConnectionLabel.setVisibility(View.VISIBLE);
            isConnected = false;
        }
    }

    public void hideNoConnection() {
        if (mNoConnectionLabel != null) {
            mNoConnectionLabel.setVisibility(View.GONE);
            isConnected = true;
        }
    }

    public void showLocationPermissionMessage(TextView textView) {
        // The trailing space separates the message from the settings link appended after it.
        SpannableString value = new SpannableString(GarveNexApplication.getInstance().getResources()
                .getString(R.string.location_permission_is_required) + " ");
        // Colours the whole message, from index 0 to its length.
        value.setSpan(
                new ForegroundColorSpan(GarveNexApplication.getInstance().getResources()
                        .getColor(R.color.garvenex_dark_text_color)), 0,
                value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(value);
        SpannableString spannableString =
                new SpannableString(GarveNexApplication.getInstance().getResources().getString(R.string.btn_settings));
        spannableString.setSpan(createSettingsSpan(), 0, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setClickable(true);
        // LinkMovementMethod is what lets taps reach the ClickableSpan; without it the appended
        // link would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.append(spannableString);
    }

    public abstract void onRefresh();

    public final void requestNearbyLocation() {
        // EventFactory turns this fixed key into a PermissionRequest, which is then handed to
        // PermissionActivity.
        dispatchEvent("location_request_nearby");
    }

    public void dispatchEvent(String event) {
        PermissionRequest result = EventFactory.create(event);
        PermissionActivity.start(getHomeActivity(), result);
    }

    public final void refreshConnectionState() {
        // Only Wi-Fi counts as connected here; on any other network the no-connection label is
        // shown.
        if (GarveNexUtils.isOnWifi()) {
            hideNoConnection();
        } else {
            showNoConnection();
        }
    }

    /** Posts the action to the view's queue (the main thread); nothing when the view is gone. */
    public void runOnUiWithView(Runnable action, View view) {
        if (view != null) {
            view.post(action);
        }
    }

    public BaseActivity getHomeActivity() {
        return (BaseActivity) getHostActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshConnectionState();
        EventBusHolder.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHolder.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent networkEvent) {
        // Status 0 shows the label, 1 hides it, and any other status leaves the label as it is.
        switch (networkEvent.getStatus()) {
            case 0:
                showNoConnection();
                break;
            case 1:
                hideNoConnection();
                break;
            default:
                //do nothing here
                break;
        }
    }


    public final ClickableSpan createSettingsSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onSettingsLinkClicked(HomeFragment.this);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                // The link is drawn in orange with no underline, replacing the default link
                // styling.
                textPaint.setColor(GarveNexApplication.getInstance().getResources()
                        .getColor(R.color.orange)); //set custom color here
                textPaint.setUnderlineText(false); //remove underline
            }
        };
    }
}
