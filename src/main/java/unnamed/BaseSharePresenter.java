/*
 * Picks are shared state here: load must register on the bus before the pages post, each pick
 * event runs toggle, which moves the row between contacts (picked) and others (let go) and posts
 * an answer that the pages follow. done reads contacts, splits them into chats and people, and
 * with multiple also returns others. onDestroy unregisters and nulls the view, so every later view
 * call is guarded.
 */
package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Keeps what is picked across the picker's pages. A page posts a tapped row on the bus as
 * ItemDetails code CODE_ROW_PICKED; the row is picked (answered CODE_ROW_TAKEN) or, when it
 * already was, let go (answered CODE_ROW_LET_GO), and the pages redraw it from the answer. A row
 * over max_users_to_share stays unpicked (CODE_ROW_LET_GO) with an error. Done hands the picked
 * people and chats (rows that carry a chat) to the screen; with return_unselected_items_key the
 * people let go (and those the caller gave as "unselected") go back too.
 */
public class BaseSharePresenter implements SharePresenter {

    /**
     * Gets the errors and the final selection; it is null after onDestroy, so each use checks it
     * first.
     */
    public BaseCallback view;
    /**
     * The picked rows in pick order; done splits them.
     */
    public List<ContactEntry> contacts = new ArrayList<>();
    /**
     * The people let go, plus those given to setUnselectedItems; only done with multiple reads
     * them.
     */
    public List<ContactEntry> others = new ArrayList<>();
    /**
     * Set by setReturnUnselectedItems; when true, done also returns others and accepts an empty
     * pick.
     */
    public boolean multiple;
    /**
     * Any value of 0 or below means no limit, because toggle tests maxUsersToShare > 0.
     */
    public int maxUsersToShare = -1;

    public BaseSharePresenter(BaseCallback view) {
        this.view = view;
    }

    @Override
    public void setMaxUsersToShare(int maxUsersToShare) {
        this.maxUsersToShare = maxUsersToShare;
    }

    @Override
    public void setReturnUnselectedItems(boolean returnUnselectedItems) {
        this.multiple = returnUnselectedItems;
    }

    @Override
    public void setUnselectedItems(List<Person> unselectedItems) {
        // Replaces the list rather than merging; each row holds only the person, so indexOf
        // matches it through ContactEntry.equals.
        others = new ArrayList<>();
        if (unselectedItems != null) {
            for (Person person : unselectedItems) {
                ContactEntry entry = new ContactEntry();
                entry.setUser(person);
                others.add(entry);
            }
        }
    }

    @Override
    public void load() {
        EventBusHolder.getInstance().register(this);
    }

    @Subscribe
    public void onPageEvent(ItemDetails event) {
        // The answers toggle posts come back here with codes 3104 and 3105 and stop at this check.
        if (event.getCode() == BaseMemberSelector.CODE_ROW_PICKED && event.getDate() != null) {
            toggle(event.getDate());
        }
    }

    public final void toggle(ContactEntry entry) {
        int index = indexOf(contacts, entry);
        // Tapping a picked row lets it go.
        if (index >= 0) {
            contacts.remove(index);
            // Only rows with a person go to others; a chat-only row is just dropped.
            if (entry.getUser() != null && indexOf(others, entry) < 0) {
                others.add(entry);
            }
            answer(BaseMemberSelector.CODE_ROW_LET_GO, entry);
        } else if (maxUsersToShare > 0 && contacts.size() >= maxUsersToShare) {
            if (view != null) {
                view.showError(GarveNexApplication.getInstance().getString(R.string.msg_error_share_max_users));
            }
            answer(BaseMemberSelector.CODE_ROW_LET_GO, entry);
        } else {
            contacts.add(entry);
            int other = indexOf(others, entry);
            // A person picked again must not also come back as unselected.
            if (other >= 0) {
                others.remove(other);
            }
            answer(BaseMemberSelector.CODE_ROW_TAKEN, entry);
        }
    }

    @Override
    public void done() {
        // An empty pick is an error only in single mode; with multiple the others are still
        // returned.
        if (contacts.isEmpty() && !multiple) {
            if (view != null) {
                view.showError(GarveNexApplication.getInstance().getString(R.string.msg_error_no_people_selected));
            }
            return;
        }
        List<ContactEntry> chats = new ArrayList<>();
        List<ContactEntry> people = new ArrayList<>();
        for (ContactEntry entry : contacts) {
            // A row that carries a chat counts as a chat even if it also has a person.
            if (entry.getAddress() != null) {
                chats.add(entry);
            } else {
                people.add(entry);
            }
        }
        if (view != null) {
            if (multiple) {
                view.deliverSelectionWithDeselected(toPersons(people), toPersons(others), toChats(chats));
            } else {
                view.deliverSelection(toPersons(people), toChats(chats));
            }
        }
    }

    /**
     * Null rows and rows without a person are skipped; a null collection gives an empty list.
     */
    public ArrayList<Person> toPersons(Collection<ContactEntry> entries) {
        ArrayList<Person> persons = new ArrayList<>();
        if (entries != null) {
            for (ContactEntry entry : entries) {
                if (entry != null && entry.getUser() != null) {
                    persons.add(entry.getUser());
                }
            }
        }
        return persons;
    }

    public ArrayList<ChatItem> toChats(Collection<ContactEntry> entries) {
        ArrayList<ChatItem> chats = new ArrayList<>();
        if (entries != null) {
            for (ContactEntry entry : entries) {
                if (entry != null && entry.getAddress() != null) {
                    chats.add(entry.getAddress());
                }
            }
        }
        return chats;
    }

    @Override
    public void onDestroy() {
        EventBusHolder.getInstance().unregister(this);
        view = null;
    }

    /**
     * The answer carries the same row object, so the pages find it with indexOf.
     */
    private void answer(int code, ContactEntry entry) {
        ItemDetails answer = new ItemDetails();
        answer.setCode(code);
        answer.setDate(entry);
        EventBusHolder.getInstance().post(answer);
    }

    /**
     * The same row object, the same person, or the same chat (ContactEntry.equals knows no chats).
     */
    private static int indexOf(List<ContactEntry> entries, ContactEntry entry) {
        // Linear search; two separate row objects for the same chat id match on the third test
        // even where equals does not.
        for (int i = 0; i < entries.size(); i++) {
            ContactEntry e = entries.get(i);
            if (e == entry || e.equals(entry)) {
                return i;
            }
            if (e.getAddress() != null && entry.getAddress() != null && e.getAddress().getId() != null
                    && e.getAddress().getId().equals(entry.getAddress().getId())) {
                return i;
            }
        }
        return -1;
    }
}
