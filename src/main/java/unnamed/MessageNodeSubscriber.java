/*
 * Listens to a conversation's message node and turns Firebase child events into listener calls.
 * subscribe4 gathers events into one-second batches; processMessages sorts each batch into added,
 * updated and changed lists, merging events for the same message, and notifyChanges reports them
 * in that order, checking each changed message against the database before reporting it removed. A
 * code 9421 event hands over the Firebase query and listener that unsubscribe later detaches.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MessageNodeSubscriber extends BasePresenter
{
	public ChildEventListener childListener;
	public Query                   messageQuery;
	public Disposable              messageSubscription;
	public MessageNodeListener     listener;
	public MessageRepository       messageRepository = new MessageNodeRepository();

	public MessageNodeSubscriber(MessageNodeListener listener)
	{
		this.listener = listener;
	}

	@SuppressLint("CheckResult")
	public void subscribe4(final ChatItem conversation)
	{
		// The 100 is passed through as given; buffer collects every event from one second into a
		// list, which may be empty, and processMessages returns early on an empty one.
		this.messageSubscription = this.messageRepository.observeMessageNode(conversation, 100)
				.buffer(1000L, TimeUnit.MILLISECONDS)
				.subscribeOn(AppSchedulers.INSTANCE.subscribeScheduler())
				.observeOn(AppSchedulers.INSTANCE.observeScheduler())
				.subscribe(groupedMessages -> this.handleMessages(conversation, groupedMessages), this::onError);
	}

	private void handleMessages(ChatItem conversation, List<FirebaseListenerHolder> childEventWrappers) throws Exception
	{
		this.processMessages(childEventWrappers, conversation);
	}

	public final void processMessages(final List<FirebaseListenerHolder> childEventWrappers, final ChatItem conversation)
	{
		// A cleared listener, as after unsubscribe, or an empty batch stops here.
		if (this.listener == null || null == childEventWrappers || childEventWrappers.isEmpty())
		{
			return;
		}

		// The three lists start null and are created only when a message is added; every helper
		// below treats null as empty.
		List<ChatMessage2> addedMessages   = null;
		List<ChatMessage2> updatedMessages = null;
		List<ChatMessage2> changedMessages = null;

		for (FirebaseListenerHolder child : childEventWrappers)
		{
			// Events are applied in arrival order, so a later event for the same message can undo
			// an earlier one. Example: add m1 then change m1 gives added [] and changed [m1], so
			// only the existence check runs for m1.
			switch (child.getCode())
			{
				case 7746:
					addedMessages = this.handleAdded(addedMessages, changedMessages, child);
					break;

				case 8746:
					changedMessages = this.handleChanged(addedMessages, changedMessages, updatedMessages, child);
					break;

				case 8856:
					updatedMessages = this.handleUpdated(addedMessages, changedMessages, updatedMessages, child);
					break;

				case 9421:
					// Kept so unsubscribe can remove the Firebase child listener from its query.
					this.messageQuery = child.getQuery();
					this.childListener = child.getListener();
					break;

				default:
					// Other codes are ignored
			}
		}
		this.notifyChanges(addedMessages, updatedMessages, changedMessages, conversation);
	}

	public final List<ChatMessage2> handleUpdated(List<ChatMessage2> addedMessages, List<ChatMessage2> changedMessages, List<ChatMessage2> updateMessages, FirebaseListenerHolder child)
	{
		// An update for a message already marked changed is dropped; one for a message added in
		// this batch replaces that entry, so it is reported once as added with the newer content;
		// otherwise it joins the updated list.
		if (this.hasMessageId(child))
		{
			if (this.isNotInList(changedMessages, child))
			{
				if (this.containsMessage(addedMessages, child))
				{
					// Equality decides the match, so the stored instance is swapped for the
					// event's newer one at the same index.
					addedMessages.set(addedMessages.indexOf(child.getChatMessage()), child.getChatMessage());
				}
				else
				{
					updateMessages = this.addToList(updateMessages, child);
				}
			}
		}
		return updateMessages;
	}

	public final List<ChatMessage2> handleAdded(List<ChatMessage2> addedMessages, List<ChatMessage2> changedMessages, FirebaseListenerHolder child)
	{
		if (this.hasMessageId(child) && this.isNotInList(changedMessages, child))
		{
			addedMessages = this.addToList(addedMessages, child);
		}
		return addedMessages;
	}

	public final List<ChatMessage2> handleChanged(List<ChatMessage2> addedMessages, List<ChatMessage2> changedMessages, List<ChatMessage2> updatedMessages, FirebaseListenerHolder child)
	{
		if (this.hasMessageId(child))
		{
			if (this.containsMessage(addedMessages, child))
			{
				// remove drops only the first equal entry; the message then always joins the
				// changed list, so its final state is settled by the existence check.
				addedMessages.remove(child.getChatMessage());
			}
			else if (this.containsMessage(updatedMessages, child))
			{
				updatedMessages.remove(child.getChatMessage());
			}
			changedMessages = this.addToList(changedMessages, child);
		}
		return changedMessages;
	}

	public final List<ChatMessage2> addToList(List<ChatMessage2> list, FirebaseListenerHolder child)
	{
		if (this.hasMessageId(child))
		{
			// The list is created lazily and returned, so callers must store the result.
			if (list == null)
			{
				list = new ArrayList<>();
			}
			list.add(child.getChatMessage());
		}
		return list;
	}

	public final boolean containsMessage(List<ChatMessage2> messages, FirebaseListenerHolder child)
	{
		return null != messages && !messages.isEmpty() && messages.contains(child.getChatMessage());
	}

	public final boolean isNotInList(List<ChatMessage2> changedMessages, FirebaseListenerHolder child)
	{
		return (null == changedMessages) || changedMessages.isEmpty() || !changedMessages.contains(child.getChatMessage());
	}

	public final boolean hasMessageId(FirebaseListenerHolder child)
	{
		return (child != null && child.getChatMessage() != null && child.getChatMessage().id != null);
	}

	/**
	 * Notify message changes
	 *
	 * @param addedMessages
	 * 		the added messages
	 * @param updatedMessages
	 * 		the updated messages
	 * @param changedMessages
	 * 		the messages whose node is checked for removal
	 * @param conversation
	 * 		the conversation
	 */
	public final void notifyChanges(List<ChatMessage2> addedMessages, List<ChatMessage2> updatedMessages, List<ChatMessage2> changedMessages, ChatItem conversation)
	{
		if (this.listener != null)
		{
			if (addedMessages != null && !addedMessages.isEmpty())
			{
				for (ChatMessage2 message : addedMessages)
				{
					this.listener.onMessageAdded(message, false);
				}
			}

			if (updatedMessages != null && !updatedMessages.isEmpty())
			{
				for (ChatMessage2 message : updatedMessages)
				{
					this.listener.onMessageChanged(message);
				}
			}

			if (changedMessages != null && !changedMessages.isEmpty())
			{
				for (ChatMessage2 message : changedMessages)
				{
					// Changed messages are not reported directly; each gets an asynchronous
					// lookup.
					this.checkNodeExists(conversation, message);
				}
			}
		}
	}

	// Reports the message as removed once its node no longer exists.
	public final void checkNodeExists(ChatItem conversation, final ChatMessage2 message)
	{
		// Reads the message child once under the conversation's messages reference; the listener
		// field is read when the answer arrives, so after unsubscribe no removal is reported.
		ChatDatabaseManager.getInstance().getMessagesReference(conversation.getId()).child(message.id).addListenerForSingleValueEvent(new ValueEventListener()
		{
			@Override
			public void onDataChange(DataSnapshot dataSnapshot)
			{
				if (!dataSnapshot.exists())
				{
					if (listener != null)
					{
						listener.onMessageRemoved(message);
					}
				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError)
			{

			}
		});
	}

	public void onError(Throwable error)
	{
		if (error != null)
		{
			error.printStackTrace();
			GarveNexUtils.logError("SubscribeToMessageNodeU", error.getMessage());
		}
	}

	public void unsubscribe()
	{
		// Cleared first so batches or lookups already in flight find no listener and report
		// nothing.
		this.listener = null;
		// The query and child listener exist only after a code 9421 event has been processed.
		if (childListener != null && messageQuery != null)
		{
			this.messageQuery.removeEventListener(this.childListener);
		}

		if (messageSubscription != null && !this.messageSubscription.isDisposed())
		{
			this.messageSubscription.dispose();
		}
	}

	public interface MessageNodeListener
	{
		/**
		 * On message added.
		 *
		 * @param message the message
		 * @param scroll  the scroll
		 */
		void onMessageAdded(ChatMessage2 message, boolean scroll);

		/**
		 * On message removed.
		 *
		 * @param message the message
		 */
		void onMessageRemoved(ChatMessage2 message);

		/**
		 * On message changed.
		 *
		 * @param message the message
		 */
		void onMessageChanged(ChatMessage2 message);

	}
}
