/*
 * Subscribes to one update stream per chat node from a ChatNodeRepository. Each stream is sampled
 * to at most one emission per second and delivered on the UI scheduler to onNodeReceived. Each
 * node's Disposable is kept in subscriptions, keyed by node id. onNodeReceived destroys expired
 * chats through ChatDatabaseManager and otherwise forwards the node to the listener, then
 * unsubscribes and reports removal for expired or deleted nodes. clear drops the listener first,
 * so no callbacks reach a caller after it, and then disposes every tracked subscription.
 */
package unnamed;

import android.annotation.SuppressLint;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ChatNodeSubscriber extends BasePresenter
{

	public ChatRepository repository;
	/**
	 * Keyed by node id; subscribe overwrites any stored entry for the same id, and clear disposes
	 * the entries but never empties the map.
	 */
	public Map<String, Disposable> subscriptions;
	/**
	 * Holds the first ChatItem received for each id; later versions of the same node are passed on
	 * to the listener but are not stored here.
	 */
	public Map<String, ChatItem> nodes;
	public ChatNodeListener listener;

   public ChatNodeSubscriber()
   {
	   repository = new ChatNodeRepository();
      this.subscriptions = new HashMap<>();
      this.nodes = new HashMap<>();
   }

	@SuppressLint("CheckResult")
	public void subscribe(ChatItem node)
	{
		Observable<ChatItem> observer = repository.observeChatNode(node);
		// sample emits only the latest item at the end of each 1000 ms window, so three updates
		// arriving within one second reach onNodeReceived as just the last one.
		Observable<ChatItem> throttled = observer
				.sample(1000, TimeUnit.MILLISECONDS);

		// Subscribing happens on the io scheduler, while results and errors are delivered on the
		// ui scheduler, so listener callbacks and map updates run on that thread.
		Disposable disposable = throttled
				.subscribeOn(AppSchedulers.INSTANCE.io())
				.observeOn(AppSchedulers.INSTANCE.ui())
				.subscribe(chatItem -> onNodeReceived(chatItem), (throwable -> {
					onSubscribeError(throwable);
				}));

		subscriptions.put(node.getId(), disposable);
	}

	public void onSubscribeError(Throwable error)
	{
		if (error != null)
		{
			error.printStackTrace();
			// A null error is ignored; otherwise the message is logged under a fixed tag, and the
			// stream ends without being resubscribed.
			GarveNexUtils.logError("SubscribeToChatNodeUseC", error.getMessage());
		}

	}


   public final void onNodeReceived(ChatItem node) {
      if (node != null) {
         // Only the first emission for an id is recorded; the stored node is not replaced by later
         // updates.
         if (!this.nodes.containsKey(node.getId())) {
            this.nodes.put(node.getId(), node);
         }

         boolean expired = ChatStateBinder.isChatExpired(node);
         if (expired) {
            ChatDatabaseManager.getInstance().destroyChat(node);
         } else {
            ChatNodeListener currentListener = this.listener;
            if (currentListener != null) {
               currentListener.onNodeUpdated(node);
            }
         }

         // Expired or deleted nodes are unsubscribed and reported as removed; expired nodes are
         // destroyed (ChatDatabaseManager) rather than reported as updated.
         if (expired || node.isDeleted()) {
            this.unsubscribe(node);
            ChatNodeListener currentListener = this.listener;
            if (currentListener != null) {
               currentListener.onNodeRemoved(node);
            }
         }

      }
   }

	public void setListener(ChatNodeSubscriber.ChatNodeListener listener)
   {
      this.listener = listener;
   }

   public void clear()
   {
      this.listener = null;
      Map<String, ChatItem> currentNodes = this.nodes;
      if (currentNodes != null) {
    	  for ( Map.Entry<String, ChatItem> entry : currentNodes.entrySet() ) {
    	         // Each stored node goes through unsubscribe, which only detaches its database
    	         // listener when both the reference and the listener are set.
    	         this.unsubscribe(entry.getValue());
    	      }
      }
      // Disposes every tracked subscription, including those whose node never emitted and so never
      // reached the nodes map.
      for (Disposable disposable : this.subscriptions.values()) {
         if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
         }
      }

   }

	public final void unsubscribe(ChatItem node) {
		// Does nothing unless the node carries both a database reference and a value event
		// listener; the Disposable is only disposed inside this branch.
		if (node != null && node.getDatabaseReference() != null && node.getValueEventListener() != null) {
			node.getDatabaseReference().removeEventListener(node.getValueEventListener());

			Disposable disposable = this.subscriptions.get(node.getId());
			if (disposable != null && !disposable.isDisposed()) {
				disposable.dispose();
			}
		}
	}

   public static interface ChatNodeListener {
      void onNodeUpdated(ChatItem node);

      void onNodeRemoved(ChatItem node);
   }
}
