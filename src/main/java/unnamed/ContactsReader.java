package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's address book (needs READ_CONTACTS): the address-book network user with one
 * contact per address-book entry.
 */
public final class ContactsReader {

    public NetworkUser readAll() {
        List<NetworkContact> contacts = new ArrayList<>();
        ContentResolver resolver = GarveNexApplication.getInstance().getContentResolver();
        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                new String[] {ContactsContract.Contacts._ID}, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    contacts.add(new NetworkContact());
                }
            } finally {
                cursor.close();
            }
        }
        NetworkUser addressBook = new NetworkUser(SocialSource.ADDRESS_BOOK);
        addressBook.setContacts(contacts);
        return addressBook;
    }
}
