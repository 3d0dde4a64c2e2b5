/*
 * Opens the Wi-Fi password screen with a wpa2 network in the intent and checks the network name
 * and the visible confirm field. It then submits two different passwords and looks for the
 * mismatch message anywhere in the visible view tree. The shows helper walks the tree recursively,
 * so the test does not depend on which view holds the error.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvenex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.WifiNetwork;

/** The WiFi password screen names the network and refuses a password its confirmation doesn't match. */
@RunWith(RobolectricTestRunner.class)
public class WifiValidationActivityTest {

    /**
     * Depth-first search: a TextView counts only if its text equals the string and isShown is
     * true, meaning it and every ancestor are visible and it is attached; each ViewGroup is
     * searched child by child and the search stops at the first match.
     */
    private static boolean shows(View view, String text) {
        // contentEquals compares against the CharSequence directly, so spanned text is compared
        // character by character without a toString call.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aPasswordThatDoesNotMatchItsConfirmationIsRefused() {
        WifiNetwork network = new WifiNetwork();
        network.setSSID("Cafe");
        network.setEncryption("wpa2");
        ActivityController<WifiValidationActivity> controller = Robolectric.buildActivity(WifiValidationActivity.class,
                new Intent().putExtra("network_dto_parcelable_key", network)).setup();
        WifiValidationActivity activity = controller.get();
        assertEquals("Cafe", activity.mTxtVwNetworkName.getText().toString());
        // The device is online, so the screen asks for the password twice.
        assertEquals(View.VISIBLE, activity.mLinLayConfirmPasswordContainer.getVisibility());

        activity.mValEdTxtPassword.setText("password1");
        activity.mValEdTxtConfirmPassword.setText("password2");
        // The button is already enabled with both fields filled, so the mismatch has to be caught
        // on click rather than by disabling the button.
        assertTrue(activity.mBtnDone.isEnabled());
        activity.mBtnDone.performClick();
        // Drains posted work so that the error set by the click is in the view tree before the
        // search.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.msg_error_passwords_dont_match)));
        // Destroyed at the end so the activity does not outlive the test.
        controller.destroy();
    }
}
