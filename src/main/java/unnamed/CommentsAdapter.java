/*
 * Shows a thread of WfComment items in a RecyclerView, using one list as both the data and the
 * source of every change notification. Items that are not replies use view type 0 and a
 * ParentCommentViewHolder; replies use type 1 and a ReplyCommentViewHolder. A non-reply at index 0
 * acts as the parent: new replies go in right after it, and adding or removing a reply raises or
 * lowers its comment count through updateFirstReply. Each mutating method edits the list first and
 * then sends the matching notify call, keeping rows and data aligned.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CommentsAdapter extends RecyclerView.Adapter<BaseViewHolder<WfComment>> {
	public static final Companion Companion = new Companion(null);
	public final CommentsAdapter.CommentListener listener;
	public final CommentsAdapter.PeopleAtCommentListener peopleAtCommentListener;
	/**
	 * Backs item count, view types and binding, so it should change only through this class's
	 * methods, which send the notifications.
	 */
	public final List<WfComment> comments;

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}

	public static interface CommentListener {
		void onCommentToggled(WfComment comment, boolean toggled);
	}

	public static interface PeopleAtCommentListener {
		void onCommentDelete(WfComment comment);

		void onCommentLike(WfComment comment);

		void onCommentMenu(WfComment comment);

		void onCommentReply(WfComment comment);

		void onCommentAvatarClick(WfComment comment);

		void onMentionClick(String mention);

		void onPersonClick(Person person);

		void onTagClick(String tag);

		void onShareClicked(WfComment comment);

		void onFollowClicked(WfComment comment);

		void onAddFriendClicked(WfComment comment);
	}

	public CommentsAdapter(CommentsAdapter.CommentListener commentListener, CommentsAdapter.PeopleAtCommentListener peopleAtCommentListener) {
		Intrinsics.checkNotNullParameter(commentListener, "listener");
		Intrinsics.checkNotNullParameter(peopleAtCommentListener, "peopleAtCommentListener");
		this.listener = commentListener;
		this.peopleAtCommentListener = peopleAtCommentListener;
		this.comments = new ArrayList();
	}

	/**
	 * A reply is inserted at index 1, right after the parent, and a non-reply at index 0; a reply
	 * needs at least one item already present, since ArrayList.add(1, x) on an empty list throws
	 * IndexOutOfBoundsException.
	 */
	public final void addComment(WfComment wfComment) {
		Intrinsics.checkNotNullParameter(wfComment, "item");
		WfComment wfComment2 = wfComment;
		int index = wfComment2.isReply() ? 1 : 0;
		this.comments.add(index, wfComment);
		notifyItemInserted(index);
		// The parent's count change is notified as a separate item change after the insert.
		if (wfComment2.isReply()) {
			updateFirstReply(1);
		}
	}

	/**
	 * Example: with 5 items, appending 3 notifies an insert of 3 items starting at position 5.
	 */
	public final void appendComments(List<WfComment> list) {
		Intrinsics.checkNotNullParameter(list, "list");
		int startIndex = this.comments.size();
		this.comments.addAll(list);
		notifyItemRangeInserted(startIndex, list.size());
	}

	/**
	 * Acts only when the last item exists and is a reply; that item is then replaced, matched by
	 * id in updateComment, with a copy built by copyWithDefaults.
	 */
	public final void clearFirstPinned() {
		WfComment changed;
		boolean b = false;
		WfComment comment = CollectionsKt.lastOrNull(this.comments);
		if (comment != null) {
			if (comment.isReply()) {
				b = true;
			} else {
				b = false;
			}
		}
		if (b) {
			changed = WfComment.copyWithDefaults(CollectionsKt.last(this.comments), null, null, null, null, null, null, null, null, null, 0, 0, false, false, false, null, null, false, true, false, false, 917503, null);
			updateComment(changed);
		}
	}


	@Override
	public int getItemCount() {
		return this.comments.size();
	}


	/**
	 * onCreateViewHolder maps these two values back to holder classes.
	 */
	@Override
	public int getItemViewType(int position) {
		return this.comments.get(position).isReply() ? 1 : 0;
	}

	/**
	 * Returns null for an empty list or when the first item is a reply; otherwise a
	 * copyWithDefaults copy of the first item, leaving the list unchanged.
	 */
	public final WfComment firstUnpinnedComment() {
		WfComment unpinned = null;
		WfComment first = CollectionsKt.firstOrNull(this.comments);
		if (first != null) {
			boolean b;
			if (!first.isReply()) {
				b = true;
			} else {
				b = false;
			}
			if (b) {
				unpinned = first;
			}
			if (unpinned != null) {
				unpinned = WfComment.copyWithDefaults(unpinned, null, null, null, null, null, null, null, null, null, 0, 0, false, false, false, null, null, false, false, false, false, 786431, null);
			}
		}
		return unpinned;
	}


	@Override
	public void onBindViewHolder(BaseViewHolder<WfComment> holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		WfComment wfComment = this.comments.get(position);
		// Holders of any other class are left unbound.
		if (holder instanceof ReplyCommentViewHolder) {
			holder.bind(wfComment);
		} else if (holder instanceof ParentCommentViewHolder) {
			holder.bind(wfComment);
		}
	}


	@Override
	public BaseViewHolder<WfComment> onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// Only 0 selects the parent holder; every other value falls through to a reply holder.
		if (viewType == 0) {
			return new ParentCommentViewHolder(parent, this.listener, this.peopleAtCommentListener);
		}
		return new ReplyCommentViewHolder(parent, this.listener, this.peopleAtCommentListener);
	}

	/**
	 * True when the list is empty or its first item is a reply; getOrNull yields null past the
	 * end, which covers the empty case.
	 */
	public final boolean isFirstEmpty() {
		WfComment first = CollectionsKt.getOrNull(this.comments, 0);
		if (first == null) {
			return this.comments.isEmpty();
		}
		return first.isReply();
	}

	/**
	 * Finds the first item whose id equals commentId; with no match nothing changes. Example: ids
	 * [p, r1, r2] and commentId r1 give index 1, so the parent's count is lowered, then index 1 is
	 * removed and notified.
	 */
	public final void removeComment(String commentId) {
		Number index = null;
		Intrinsics.checkNotNullParameter(commentId, "commentId");
		Iterator<WfComment> it = this.comments.iterator();
		for (int i = 0; ; i++) {
			if (!it.hasNext()) {
				break;
			}
			if (Intrinsics.areEqual(it.next().getId(), commentId)) {
				index = Integer.valueOf(i);
				break;
			}
		}
		if (index != null) {
			int index2 = index.intValue();
			// The count update touches only index 0, and only when that item is not a reply.
			if (this.comments.get(index2).isReply()) {
				updateFirstReply(-1);
			}
			this.comments.remove(index2);
			notifyItemRemoved(index2);
		}
	}

	/**
	 * Replaces every item at once and notifies a full refresh instead of per-item changes.
	 */
	public final void replaceAll(List<WfComment> list) {
		Intrinsics.checkNotNullParameter(list, "items");
		this.comments.clear();
		this.comments.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * True as soon as any item is a reply; false for an empty list or one without replies.
	 */
	public final boolean hasPinned() {
		boolean z2;
		boolean z = false;
		List<WfComment> list = this.comments;
		if ((list instanceof Collection) && list.isEmpty()) {
			z2 = false;
		} else {
			z2 = false;

			for (WfComment element$iv : list) {
				if (element$iv.isReply()) {
					z2 = true;
					break;
				}
			}
		}
		if (!z2) {
			return z;
		}
		return true;
	}

	/**
	 * Replaces the first item with the same id and notifies it with the new item as payload; an
	 * unknown id leaves the list untouched.
	 */
	public final void updateComment(WfComment wfComment) {
		Intrinsics.checkNotNullParameter(wfComment, "item");
		Iterator<WfComment> it = this.comments.iterator();
		int i = 0;
		for (; ; ++i) {
			if (!it.hasNext()) {
				i = -1;
				break;
			}
			if (Intrinsics.areEqual(it.next().getId(), wfComment.getId())) {
				break;
			}
		}
		if (i >= 0) {
			this.comments.set(i, wfComment);
			notifyItemChanged(i, this.comments.get(i));
		}
	}

	/**
	 * Two passes: the first gathers every item whose owner's user id equals the source's, the
	 * second replaces each with a copy carrying the source's owner view model. indexOf relies on
	 * WfComment equality, so equal items resolve to the first matching position.
	 */
	public final void updateCommentsOfSameUser(WfComment commentSurce) {
		List<WfComment> replaceComment;
		Intrinsics.checkNotNullParameter(commentSurce, "item");
		Iterable collection$iv$iv = this.comments;
		{
			replaceComment = new ArrayList<>();

			for (Object item$iv$iv : collection$iv$iv) {
				if (Intrinsics.areEqual(((WfComment) item$iv$iv).getCommentOwnerVM().getUserId(), commentSurce.getCommentOwnerVM().getUserId())) {
					replaceComment.add((WfComment) item$iv$iv);
				}
			}
		}
		for (WfComment comment : replaceComment) {
			int indexOf = this.comments.indexOf(comment);
			WfComment wfComment3 = WfComment.copyWithDefaults(comment, null, null, null, null, null, null, null, null, null, 0, 0, false, false, false, null, commentSurce.getCommentOwnerVM(), false, false, false, false, 1015807, null);
			this.comments.set(indexOf, wfComment3);
			notifyItemChanged(indexOf, wfComment3);
		}
	}

	/**
	 * commentPosition 1 increments the first item's comment count and any other value decrements
	 * it; nothing happens when the list is empty or starts with a reply. The returned comment is
	 * written back at index 0 and notified.
	 */
	public final void updateFirstReply(int commentPosition) {
		WfComment wfComment;
		WfComment parent = CollectionsKt.firstOrNull(this.comments);
		if (parent != null) {
			boolean b = false;
			if (!parent.isReply()) {
				b = true;
			}
			if (b) {
				WfComment wfComment2 = parent;
				if (commentPosition == 1) {
					wfComment = wfComment2.incrementCommentsCount();
				} else {
					wfComment = wfComment2.decrementCommentsCount();
				}
				this.comments.set(0, wfComment);
				notifyItemChanged(0, wfComment);
			}
		}
	}
}
