/*
 * Runs NearbyPeoplePresenter.syncItemInList against a view built with a reflection Proxy that
 * returns the two shown rows for getDisplayedContacts. Both rows belong to person u1. The pending
 * count holds the friend badge's visibility and height2 holds the incognito icon's. After syncing,
 * both rows keep a visible badge, and the other row takes the changed row's hidden icon.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The people tab: a change made on one person's row (a follow, a like, going incognito) reaches
 * every row of that person without touching their friend badge.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyPeoplePresenterTest {

    /**
     * Each row has type -7452 and a profile with the person's id. The badge and icon visibilities
     * are stored in pendingCount and height2.
     */
    private static ContactEntry row(String personId, int friendBadge, int incognitoIcon) {
        UserProfile2 profile = new UserProfile2();
        profile.setId(personId);
        ContactEntry entry = new ContactEntry();
        entry.setType(-7452);
        entry.setAccount(profile);
        entry.setPendingCount(friendBadge);
        entry.setHeight2(incognitoIcon);
        return entry;
    }

    @Test
    public void aSyncedRowKeepsTheFriendBadgeAndCarriesTheIncognitoIcon() {
        ContactEntry changed = row("u1", View.VISIBLE, View.GONE);
        Person person = new Person();
        person.setId("u1");
        // Only the changed row carries a Person. The other row is matched through its profile id
        // alone.
        changed.setUser(person);
        ContactEntry other = row("u1", View.VISIBLE, View.VISIBLE);
        List<ContactEntry> shown = new ArrayList<>(Arrays.asList(changed, other));
        // Methods returning boolean get false and everything else null. A method with any other
        // primitive return type would throw on unboxing, so only these calls are usable.
        PeopleAtPlacesView view = (PeopleAtPlacesView) Proxy.newProxyInstance(
                PeopleAtPlacesView.class.getClassLoader(), new Class<?>[]{PeopleAtPlacesView.class},
                (proxy, method, args) -> method.getName().equals("getDisplayedContacts") ? shown
                        : method.getReturnType() == boolean.class ? false : null);

        new NearbyPeoplePresenter(view).syncItemInList(changed);

        // The changed row's own badge must not be reset by the sync.
        assertEquals(View.VISIBLE, changed.getPendingCount());
        assertEquals(View.VISIBLE, other.getPendingCount());
        // The other row starts with a visible icon and must now show GONE, copied from the changed
        // row.
        assertEquals(View.GONE, other.getHeight2());
    }
}
