/*
 * Shows a valid or invalid icon in a phone number field and reports validity to a listener, using
 * libphonenumber with the region given to setPhoneCodeFormatter. Each edit clears the icon at once
 * and schedules a check through a Handler. A newer edit cancels the pending check, so only the
 * last one runs. The check parses the current text, places a checkmark or error icon by locale
 * direction and notifies the listener. In the layout editor no watchers are added.
 */
package com.garvenex.widget;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexEditText;

import unnamed.GarveNexUtils;

public class FormattedPhoneField extends GarvenexEditText implements TextWatcher {

    public String regionCode;
    public FormattedPhoneListener formattedPhoneListener;

    public PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();

    /**
     * Created in init with no looper argument, so delayed checks run on the looper of the thread
     * that built the view.
     */
    public Handler handler;

    /**
     * The last check that was posted, kept so that the next edit can cancel it.
     */
    public Runnable pendingUpdate;

    public FormattedPhoneField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public boolean isValid() {
        boolean valid = false;
        try {
            Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(getText().toString(), regionCode);
            valid = phoneNumberUtil.isValidNumber(phoneNumber);
        } catch (NumberParseException e) {
            Log.e(FormattedPhoneField.class.getSimpleName(), "NumberParseException was thrown: " + e.toString());
        }
        return valid;
    }

    private TextWatcher getPhoneWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the icon as soon as an edit begins, so an old result never shows while
                // the delayed check waits.
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                scheduleUpdate(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    public final Runnable createUpdateTask(CharSequence s) {
        // The captured text is only checked for emptiness; validity is read again from the field
        // when the task runs.
        return () -> updateIcon(s);
    }

    private void updateIcon(CharSequence s) {
        if (s != null && s.length() > 0) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            int id = isValid()
                    ? R.drawable.text_validated_checkmark
                    : R.drawable.error_alert;

            Drawable icon = ContextCompat.getDrawable(getContext(), id);
            // For right-to-left locales the icon goes in the relative start slot; otherwise it
            // goes in the end slot.
            if (GarveNexUtils.isRtlLocale()) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
            } else {
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null);
            }

            // Passes the validation result whenever the text is not empty; an empty field always
            // passes false.
            notifyListener(isValid());
        } else {
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            notifyListener(false);
        }
    }

    public final void notifyListener(boolean valid) {
        if (formattedPhoneListener != null) {
            formattedPhoneListener.onValidityChanged(valid);
        }
    }

    public final void init() {
        // Created before the edit-mode return so the handler exists in both cases.
        this.handler = new Handler();

        if (isInEditMode()) {
            return;
        }

        // This class's own watcher methods are empty; the second watcher does the work.
        this.addTextChangedListener(this);
        this.addTextChangedListener(getPhoneWatcher());
        // Parse once up front so the phone number metadata is loaded before the user types.
        try {
            phoneNumberUtil.parse("123", "US");
        } catch (NumberParseException e) {
            Log.e(FormattedPhoneField.class.getSimpleName(), "NumberParseException was thrown: " + e.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    // Refreshes the validation icon one second after the last change.
    public void scheduleUpdate(CharSequence s) {
        // Null only before the first edit.
        if (pendingUpdate != null) {
            handler.removeCallbacks(pendingUpdate);
        }
        pendingUpdate = createUpdateTask(s);
        handler.postDelayed(pendingUpdate, 1000);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setFormattedPhoneListener(FormattedPhoneListener formattedPhoneListener) {
        this.formattedPhoneListener = formattedPhoneListener;
    }

    public void setPhoneCodeFormatter(String regionCode) {
        this.regionCode = regionCode;
    }

    public interface FormattedPhoneListener {
        void onValidityChanged(boolean isValid);
    }
}
