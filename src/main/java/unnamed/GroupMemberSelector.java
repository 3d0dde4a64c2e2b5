/*
 * Chooses which chat members get notified about a message and passes them to the dispatcher.
 * notifyMembers takes the caller's id from the user token. When excludedIds or the message's
 * isNotVisibleFor list is non-empty, it uses the stricter eligibility filter that honours both
 * lists; otherwise it uses the plain filter. The result is sorted and de-duplicated, and the
 * dispatcher is called only if someone remains.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

public class GroupMemberSelector {

	public final String userId;
	public final MediaMessage chat;
	public final List<String> excludedIds;
	public ChatItem memberSource;
	public MessageRepository dispatcher;

	public GroupMemberSelector(String userId, MediaMessage chat, ChatItem memberSource, List<String> excludedIds) {
		this.userId = userId;
		this.chat = chat;
		this.memberSource = memberSource;
		this.excludedIds = excludedIds;
		// Defaults to a MessageNodeRepository. The public field can be reassigned before
		// notifyMembers runs.
		dispatcher = new MessageNodeRepository();
	}

	/**
	 * Keeps members who are not the caller and do not have the id "1", and whose online or
	 * seeingChat value is 0. The result is a live view, re-filtered each time it is iterated.
	 */
	public final Collection<ChatUser> membersExcludingSelf(final String selfId) {
		return Collections2.filter(memberSource.getMemberNodeDTOs(), new Predicate<ChatUser>() {

			@Override
			public boolean apply(ChatUser chatUser) {
				return (chatUser != null && chatUser.id != null)
					&& !chatUser.id.equals(selfId)
					&& !chatUser.id.equals("1")
					&& (chatUser.online == 0 || chatUser.seeingChat == 0);
			}
		});
	}

	public final Collection<ChatUser> membersEligibleFor(final String selfId) {
		return Collections2.filter(memberSource.getMemberNodeDTOs(), new Predicate<ChatUser>() {

			@Override
			public boolean apply(ChatUser chatUser) {
				return isEligibleMember(selfId, chatUser);
			}

		});
	}

	/**
	 * Applies the same self and presence checks as membersExcludingSelf, but not the "1" check,
	 * and also drops ids in excludedIds or in the message's isNotVisibleFor list.
	 */
	private boolean isEligibleMember(final String selfId, final ChatUser chatUser) {
		return chatUser != null && chatUser.id != null
			&& !chatUser.id.equals(selfId)
			&& (chatUser.online == 0 || chatUser.seeingChat == 0)
			&& !(excludedIds != null && excludedIds.contains(chatUser.id))
			&& !(chat.isNotVisibleFor != null && chat.isNotVisibleFor.contains(chatUser.id));
	}

	/**
	 * TreeSet orders members by ChatUser's natural ordering, and members that compare equal
	 * collapse to one. Null or empty input returns null.
	 */
	public final List<ChatUser> toSortedUniqueList(Collection<ChatUser> members) {
		List<ChatUser> result = null;
		if (members != null && !members.isEmpty()) {
			SortedSet<ChatUser> set = new TreeSet<>();
			for (ChatUser m : members) {
				set.add(m);
			}
			result = new ArrayList<>();
			result.addAll(set);
		}
		return result;
	}

	public void notifyMembers() {
		String selfId = GarveNexUtils.getUserToken();
		Collection<ChatUser> recipients = null;
		List<ChatUser> uniques;

		if (excludedIds != null && !excludedIds.isEmpty()) {
			recipients = membersEligibleFor(selfId);
		} else {
			if (chat.isNotVisibleFor != null && !chat.isNotVisibleFor.isEmpty()) {
				recipients = membersEligibleFor(selfId);
			} else {
				recipients = membersExcludingSelf(selfId);
			}
		}
		uniques = toSortedUniqueList(recipients);
		if (uniques != null && !uniques.isEmpty()) {
			dispatcher.sendNotification(memberSource, chat, userId, uniques);
		}
	}

}
