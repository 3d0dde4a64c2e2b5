package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Data;

import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the device's address book (needs READ_CONTACTS): the address-book network user with one
 * contact per address-book entry that has a phone number or an e-mail address, with its name and
 * all its numbers and addresses (the Data table holds one row for each).
 */
public final class ContactsReader {

    private static final String PHONE = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
    private static final String EMAIL = ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE;

    public NetworkUser readAll() {
        Map<Long, NetworkContact> contacts = new LinkedHashMap<>();
        ContentResolver resolver = GarveNexApplication.getInstance().getContentResolver();
        Cursor cursor = resolver.query(Data.CONTENT_URI,
                new String[] {Data.CONTACT_ID, Data.DISPLAY_NAME, Data.MIMETYPE, Data.DATA1},
                Data.MIMETYPE + " IN (?, ?)", new String[] {PHONE, EMAIL}, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    NetworkContact contact = contacts.get(cursor.getLong(0));
                    if (contact == null) {
                        contact = new NetworkContact();
                        contact.name = cursor.getString(1);
                        contacts.put(cursor.getLong(0), contact);
                    }
                    (PHONE.equals(cursor.getString(2)) ? contact.phones : contact.emails).add(cursor.getString(3));
                }
            } finally {
                cursor.close();
            }
        }
        NetworkUser addressBook = new NetworkUser(SocialSource.ADDRESS_BOOK);
        addressBook.setContacts(new ArrayList<>(contacts.values()));
        return addressBook;
    }
}
