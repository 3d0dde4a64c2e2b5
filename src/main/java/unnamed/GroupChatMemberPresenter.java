/*
 * Runs the screen for picking contacts to add to a group chat. setExistingMembers records current
 * members by id. buildMembers then turns friend relations into list rows, skipping anyone already
 * in the group. onMemberRejected unticks a row once more than 15 are picked. done gathers the
 * ticked rows, rejects an empty pick, rechecks the limit and dispatches the chosen people
 * according to actionType.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupChatMemberPresenter extends BaseMemberSelector implements MemberSelectionCallback {

	/**
	 * Stays null until setExistingMembers receives a non-null list. A repeated id keeps the last
	 * Person. isAlreadyMember treats null as having no existing members.
	 */
	public Map<String, Person> membersById;
	/**
	 * 40 finishes with the picked people, 20 opens group info, and any other value makes
	 * dispatchGroupAction do nothing.
	 */
	public int actionType;
	public GroupChatPresenter presenter;
	/**
	 * The rows the screen's list shows as picked (PeopleAdapter.setSelectedUsers).
	 */
	public List<ContactEntry> selected = new ArrayList<>();

	public GroupChatMemberPresenter(GroupChatPresenter presenter) {
		super(presenter);
		this.presenter = presenter;
	}

	@Override
	public void setExistingMembers(List<Person> users) {
		if (users != null) {
			membersById = new HashMap<>();
			for (Person u : users) {
				membersById.put(u.getId(), u);
			}
		}
	}

	@Override
	public void onMemberRejected(ContactEntry entry) {
		boolean isOverCapacity = false;
		if (entry.isSelected()) {
			// The count includes the entry just ticked. With 15 already picked, ticking one more
			// gives 16 > 15, so that entry is unticked and its row refreshed.
			List<ContactEntry> checked = filterSelectedMembers(presenter.getItems());
			isOverCapacity = checked.size() > 15;
			if (isOverCapacity) {
				showError(GarveNexApplication.getInstance().getString(R.string.msg_error_chat_max_members_in_group));
				entry.setSelected(false);
				if (presenter != null) {
					presenter.onItemUpdated(entry);
				}
			}
		}
	}

	@Override
	public List<ContactEntry> getSelected() {
		return selected;
	}

	@Override
	public void setActionType(int actionType) {
		this.actionType = actionType;
	}

	@Override
	public List<ContactEntry> buildMembers(List<FriendRelation> contacts) {
		ContactEntry entry = null;
		List<ContactEntry> entries = null;
		// Null or empty input returns null, not an empty list.
		if (contacts != null && !contacts.isEmpty()) {
			entries = new ArrayList<>();
			for (FriendRelation rel : contacts) {
				if (isAlreadyMember(rel))
					continue;
				entry = new ContactEntry();
				entry.setUser(rel.getFriend());
				entry.setPhoto(rel);
				entry.setLabel(R.string.empty_label);
				entry.setStatus(getStatusText(rel.getFriend()));
				entry.setType(ChatConstants.CONTACT_TYPE);
				// Duplicates are dropped according to ContactEntry.equals, so two relations to the
				// same friend can produce one row.
				if (!entries.contains(entry)) {
					entries.add(entry);
				}
			}
		}
		return entries;
	}

	/**
	 * Keeps input order. A null list gives an empty list rather than null.
	 */
	public final List<Person> extractHandles(List<ContactEntry> entries) {
		List<Person> handles = new ArrayList<>();
		if (entries != null) {
			for (ContactEntry entry : entries) {
				handles.add(entry.getUser());
			}
		}
		return handles;
	}

	public final void dispatchGroupAction(List<ContactEntry> selected) {
		List<Person> handles = extractHandles(selected);
		switch (actionType) {
		case 40:
			presenter.finishWithMembers(handles);
			break;
		case 20:
			presenter.openGroupInfo(handles);
			break;
		}
	}

	public final void checkSizeAndDispatch(List<ContactEntry> selected) {
		// Exactly 15 picked people are allowed. Only 16 or more shows the error.
		if (selected.size() > 15) {
			showError(GarveNexApplication.getInstance().getString(R.string.msg_error_chat_max_members_in_group));
		} else {
			dispatchGroupAction(selected);
		}
	}

	@Override
	public void done() {
		if (presenter != null) {
			// listEntries comes from the base class and holds the rows currently shown.
			final List<ContactEntry> members = listEntries;
			List<ContactEntry> selected = filterSelectedMembers(members);
			if (selected == null || selected.isEmpty()) {
				showError(GarveNexApplication.getInstance().getString(R.string.msg_error_chat_empty_group));
			} else {
				checkSizeAndDispatch(selected);
			}
		}
	}

	/**
	 * Returns a copy, because Collections2.filter gives a live view of members. Null rows and
	 * non-contact rows are skipped. Returns null when nothing matches, which done treats as an
	 * empty pick.
	 */
	public final List<ContactEntry> filterSelectedMembers(List<ContactEntry> members) {
		if (members != null) {
			Collection<ContactEntry> filtered = Collections2.filter(members, new Predicate<ContactEntry>() {

				@Override
				public boolean apply(ContactEntry input) {
					return input != null && input.getType() == ChatConstants.CONTACT_TYPE && input.isSelected();
				}
			});
			if (filtered != null && !filtered.isEmpty()) {
				return new ArrayList<>(filtered);
			}
		}
		return null;
	}

	public final boolean isAlreadyMember(FriendRelation rel) {
		return rel != null && rel.getFriend() != null && rel.getFriend().getId() != null
			&& membersById != null && membersById.containsKey(rel.getFriend().getId());
	}

}
