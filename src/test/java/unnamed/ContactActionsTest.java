/*
 * Creates and binds ContactActions rows for contact items and checks what the delegates show and
 * send. E-mail rows combine the screen's answer from EmailActionListener, here one that forbids
 * deleting verified addresses, with how many items the adapter holds. A phone row in editing mode
 * reports the edited number through PhoneActions when its done button is clicked. Each row goes
 * through the adapter's createViewHolder and bindViewHolder, and so through its view-type
 * dispatch.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.v2.ui.adapters.delegates.LoginInfoEmailDelegate;
import com.garvenex.v2.ui.adapters.delegates.LoginInfoPhoneDelegate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Profile contact info: the last e-mail can't be deleted, and a verified one only when the screen allows it. */
@RunWith(RobolectricTestRunner.class)
public class ContactActionsTest {

    /**
     * View type 406 routes the item to the e-mail delegate; the cast in row() relies on it.
     */
    private static ContactItem email(String address, boolean verified) {
        EmailDto dto = new EmailDto();
        dto.setEmail(address);
        dto.setVerified(verified);
        ContactItem item = new ContactItem();
        item.setViewType(406);
        item.setEmail(dto);
        return item;
    }

    /**
     * Creates and binds a fresh holder on every call, so each check reflects the item list as it
     * stands at that moment.
     */
    private static LoginInfoEmailDelegate.ViewHolder row(ContactActions adapter, FrameLayout parent, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return (LoginInfoEmailDelegate.ViewHolder) holder;
    }

    @Test
    public void deleteIsOfferedOnlyWhileAnotherAddressRemains() {
        FrameLayout parent = new FrameLayout(Robolectric.buildActivity(Activity.class).setup().get());
        ContactActions adapter = new ContactActions();
        // Screen returns false from canDeleteEmail, which is what hides delete on the verified
        // address.
        adapter.setEmailListener(new Screen());
        // A mutable list: the test removes from it below without calling setItems again, relying
        // on the adapter reading this same list.
        List<ContactItem> items = new ArrayList<>(Arrays.asList(email("a@example.com", false), email("b@example.com", true)));
        adapter.setItems(items);

        LoginInfoEmailDelegate.ViewHolder unverified = row(adapter, parent, 0);
        assertEquals("a@example.com", unverified.userContactMailText.getText().toString());
        // Unverified, with another address left, so delete is shown.
        assertEquals(View.VISIBLE, unverified.deleteButton.getVisibility());
        // Verified while canDeleteEmail is false, so delete stays hidden even though another
        // address remains.
        assertEquals(View.GONE, row(adapter, parent, 1).deleteButton.getVisibility());

        // Leaves only the unverified address, which is rebound at position 0 as the last e-mail.
        items.remove(1);
        // Hidden now although the address is unverified, since no other address remains.
        assertEquals(View.GONE, row(adapter, parent, 0).deleteButton.getVisibility());
    }

    @Test
    public void doneSendsAnEditedPhoneWhoseStoredCountryIsUnknown() {
        FrameLayout parent = new FrameLayout(Robolectric.buildActivity(Activity.class).setup().get());
        ContactActions adapter = new ContactActions();
        List<PhoneDto> sent = new ArrayList<>();
        adapter.setPhoneListener(new PhoneScreen(sent));
        ContactItem phone = new ContactItem();
        // View type 306 routes the item to the phone delegate.
        phone.setViewType(306);
        // XX is the stored country the test name calls unknown.
        phone.setPhone(new PhoneDto("+12015550123", "XX", null, false));
        // Editing mode is set before binding, so the bound row is the one with the edit field and
        // done button used below.
        phone.setEditing(true);
        adapter.setItems(new ArrayList<>(Arrays.asList(phone)));

        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        LoginInfoPhoneDelegate.ViewHolder row = (LoginInfoPhoneDelegate.ViewHolder) holder;
        // The new number differs from the stored one only in its last digit.
        row.editPhoneEdTxt.setText("+12015550124");
        row.editPhoneDoneBtn.performClick();

        // One update for one done click, carrying the typed number rather than the stored one.
        assertEquals(1, sent.size());
        assertEquals("+12015550124", sent.get(0).getNumber());
    }

    /** The screen's side for phones: only the update is recorded. */
    private static class PhoneScreen implements LoginInfoPhoneDelegate.PhoneActions {
        /**
         * Filled by updatePhone and read by the test after the click.
         */
        private final List<PhoneDto> sent;

        PhoneScreen(List<PhoneDto> sent) {
            this.sent = sent;
        }

        @Override public void updatePhone(PhoneDto phoneDto) { sent.add(phoneDto); }
        @Override public void verifyCode(ContactItem phone, String code) { }
        @Override public void resendCode(ContactItem phone) { }
        @Override public void deletePhone(ContactItem phone) { }
        @Override public void onEditEmail(ContactItem phone) { }
        @Override public void onBackToVerify(ContactItem phone) { }
        @Override public void changeAreaCode(ContactItem phone) { }
        /**
         * Editing is allowed, so the screen does not block the done click.
         */
        @Override public boolean canEditPhone() { return true; }
    }

    /** The screen's side: verified addresses may not be deleted; the actions are not reached here. */
    private static class Screen implements LoginInfoEmailDelegate.EmailActionListener {
        @Override public void onDeleteEmail(ContactItem contactItem) { }
        @Override public void onSaveEmail(ContactItem contactItem, String newEmail) { }
        @Override public void onResendCode(ContactItem contactItem) { }
        @Override public void onEditEmail(ContactItem contactItem) { }
        @Override public void onVerifyCode(ContactItem contactItem, String code) { }
        @Override public void onBackToVerify(ContactItem contactItem) { }
        @Override public boolean canDeleteEmail() { return false; }
    }
}
