/*
 * Reuses the friends search screen to pick a representative. Choosing any contact returns that
 * contact's user under "item" with result code -1, and the screen finishes. A "select myself" text
 * is shown only when the "representative" extra describes a pending transfer to the current user;
 * tapping it builds a contact from the session user and takes the same return path. Views are
 * looked up through findViewCached, which stores each view it finds in viewCache.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.garvenex.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ContactEntry;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Person;
import unnamed.RepresentativeDTO;
import unnamed.SessionManager;
import unnamed.GarveNexUtils;

public final class RepresentativeActivity extends FriendsSearchActivity {
    
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    
    public static final void onSelfClicked(RepresentativeActivity this$0, View view) {
        this$0.selectSelf();
    }
    
    @Override
    public void openProfile(ContactEntry userVM) {
        GarveNexUtils.hideKeyboard(this);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("item", userVM.getUser());
        // -1 is the value of Activity.RESULT_OK.
        setResult(-1, resultIntent);
        finish();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RepresentativeDTO representativeDTO = (RepresentativeDTO) getIntent().getParcelableExtra("representative");
        // With no "representative" extra the self-select text keeps its layout visibility.
        if (representativeDTO != null && this.isPendingTransfer(representativeDTO)) {
            TextView selfSelect = (AppCompatTextView) this.findViewCached(R.id.selfSelectText);
            if (selfSelect != null) {
                selfSelect.setVisibility(View.VISIBLE);
            }
        }
        
        // The click listener is attached whether or not the pending-transfer check passed.
        TextView selfSelect = (AppCompatTextView) this.findViewCached(R.id.selfSelectText);
        if (selfSelect != null) {
            selfSelect.setOnClickListener(view -> RepresentativeActivity.onSelfClicked(this, view));
        }
    }

    
    public final boolean isPendingTransfer(RepresentativeDTO $this$isPendingTransfer) {
        // Intrinsics.areEqual treats two nulls as equal. Both conditions must hold: the status is
        // exactly "pend" and the transferred id equals the current user token.
        return Intrinsics.areEqual($this$isPendingTransfer.getStatus(), "pend") && Intrinsics.areEqual($this$isPendingTransfer.getTransferredId(), GarveNexUtils.getUserToken());
    }

    
    public final void selectSelf() {
        // The person is filled from the session's id, name and last name, then sent through
        // openProfile, so the caller gets the same result shape as a picked contact.
        ContactEntry contactEntry = new ContactEntry();
        Person person = new Person();
        person.setId(SessionManager.getInstance().getUserId());
        person.setName(SessionManager.getInstance().getUser().getName());
        person.setLastName(SessionManager.getInstance().getUser().getLastName());
        contactEntry.setUser(person);
        this.openProfile(contactEntry);
    }

    /**
     * A miss is not cached, so a later call tries findViewById again; only views that were found
     * are stored.
     */
    public View findViewCached(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view == null) {
                return null;
            }

            cache.put(id, view);
        }

        return view;
    }
    
    
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
