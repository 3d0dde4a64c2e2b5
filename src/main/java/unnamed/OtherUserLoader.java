package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OtherUserLoader {
   public final Person otherUser;

   /**
    * Hands the chat that findRoomWithMember returns for otherUser from the loaded list to the chat store's
    * removal (destroyChat); if none is found nothing is removed.
    */
   public static final void onUsersLoaded(OtherUserLoader this$0, List list) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      ChatItem chat = MessageHelper.findRoomWithMember(this$0.otherUser.getId(), list);
      if (chat != null) {
         ChatDatabaseManager.getInstance().destroyChat(chat);
      }
   }

   public final void start() {
      ChatListLoader uloader = new ChatListLoader();
      OtherUserLoader loader = this;
      uloader.setCallback(list -> onUsersLoaded(loader, list));
      uloader.load();
   }

   public OtherUserLoader(Person otherUserDTO) {
      Intrinsics.checkNotNullParameter(otherUserDTO, "otherUserDTO");
      this.otherUser = otherUserDTO;
   }
}
